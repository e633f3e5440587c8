/*
 * Has no fields of its own. It only nests InfoBean, which holds an anchor's notice, head and
 * nickname as strings.
 */
package com.garribex.live.ui.live.entity;

public class AnchorInfoBean {
    /**
     * Static, so it can be created and filled without any instance of the outer class.
     */
    public static class InfoBean{
        private String anchorNotice;
        private String head;
        private String nickname;

        public String getAnchorNotice() {
            return anchorNotice;
        }

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAnchorNotice(String anchorNotice) {
            this.anchorNotice = anchorNotice;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

}
