/*
 * The outer class has no fields of its own; its nested ActivityListBean holds one activity entry's
 * url, skipType, is_share and pic, all Strings.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class ActivityBean implements Serializable {


    /**
     * Serializable, like its outer class, and every field is a String, so an instance can go into
     * an Intent or Bundle.
     */
    public static class ActivityListBean implements Serializable {
        private String url;
        /**
         * Stored as a String, not parsed here.
         */
        private String skipType;
        /**
         * Kept as a String with an underscore name; any text passes through.
         */
        private String is_share;
        private String pic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSkipType() {
            return skipType;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
