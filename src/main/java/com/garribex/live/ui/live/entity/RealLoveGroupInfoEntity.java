/*
 * Serializable description of a club's state for the current user: joinFlag is a String that the
 * two constants give values for, noJoinData and joinData hold two alternative payloads, and
 * loveClubVO holds general club info. The class never compares joinFlag with its constants and
 * does not enforce that only one data bean is set, so readers should test joinFlag and null-check
 * the bean they use. Every nested bean also implements Serializable, which default Java
 * serialization of the outer object needs, since any non-serializable object in the graph makes
 * writing fail with NotSerializableException.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class RealLoveGroupInfoEntity implements Serializable {
    /**
     * Compare with equals rather than ==, since joinFlag is a String whose instance may not be the
     * constant itself.
     */
    public static final String JOIN_GROUP_NO_JOIN = "0";
    public static final String JOIN_GROUP_JOINED = "1";

    /**
     * Null until set, so comparisons should call equals on the constant, as in
     * JOIN_GROUP_JOINED.equals(joinFlag), to avoid a NullPointerException.
     */
    private String joinFlag;
    private NoJoinDataBean noJoinData;
    private JoinDataBean joinData;
    private ClubInfoBean loveClubVO;

    public String getJoinFlag() {
        return joinFlag;
    }

    public NoJoinDataBean getNoJoinData() {
        return noJoinData;
    }

    public JoinDataBean getJoinData() {
        return joinData;
    }

    public ClubInfoBean getLoveClubVO() {
        return loveClubVO;
    }

    public void setJoinFlag(String joinFlag) {
        this.joinFlag = joinFlag;
    }

    public void setNoJoinData(NoJoinDataBean noJoinData) {
        this.noJoinData = noJoinData;
    }

    public void setJoinData(JoinDataBean joinData) {
        this.joinData = joinData;
    }

    public void setLoveClubVO(ClubInfoBean loveClubVO) {
        this.loveClubVO = loveClubVO;
    }

    /**
     * Both diamond amounts are strings and nothing here compares needDiamond with userDiamond, so
     * any check that the user has enough must parse them first.
     */
    public static class NoJoinDataBean implements Serializable {

        private String describe;
        private String needDiamond;
        private String userDiamond;
        /**
         * 加入粉丝团商品Id
         */
        private String goodsId;
        /**
         * Null until set; each entry pairs a name string with an icon string.
         */
        private List<IconNameListBean> iconNameList;

        public String getDescribe() {
            return describe;
        }

        public String getNeedDiamond() {
            return needDiamond;
        }

        public String getUserDiamond() {
            return userDiamond;
        }

        public List<IconNameListBean> getIconNameList() {
            return iconNameList;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setNeedDiamond(String needDiamond) {
            this.needDiamond = needDiamond;
        }

        public void setUserDiamond(String userDiamond) {
            this.userDiamond = userDiamond;
        }

        public void setIconNameList(List<IconNameListBean> iconNameList) {
            this.iconNameList = iconNameList;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public static class IconNameListBean implements Serializable {

            private String name;
            private String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }

    public static class JoinDataBean implements Serializable {

        /**
         * Both lists are null until set, and nothing here fills, sorts or limits them.
         */
        private List<TaskListBean> taskList;
        private List<ClubRankListBean> clubRankList;

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public List<ClubRankListBean> getClubRankList() {
            return clubRankList;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        public void setClubRankList(List<ClubRankListBean> clubRankList) {
            this.clubRankList = clubRankList;
        }

        /**
         * nowCount and count are ints defaulting to 0; the bean neither clamps nowCount to count
         * nor computes progress, so any ratio must guard against count being 0.
         */
        public static class TaskListBean implements Serializable {

            private int nowCount;
            private String name;
            private String icon;
            private String giftId;
            private int count;

            public int getNowCount() {
                return nowCount;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGiftId() {
                return giftId;
            }

            public int getCount() {
                return count;
            }

            public void setNowCount(int nowCount) {
                this.nowCount = nowCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setGiftId(String giftId) {
                this.giftId = giftId;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Unlike the task rows, the score and fan count here are strings and need parsing before
         * numeric use.
         */
        public static class ClubRankListBean implements Serializable {

            private String name;
            private String clubFansCount;
            private String monthScore;
            private String pic;

            public String getName() {
                return name;
            }

            public String getClubFansCount() {
                return clubFansCount;
            }

            public String getMonthScore() {
                return monthScore;
            }

            public String getPic() {
                return pic;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setClubFansCount(String clubFansCount) {
                this.clubFansCount = clubFansCount;
            }

            public void setMonthScore(String monthScore) {
                this.monthScore = monthScore;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }

    /**
     * Its clubFansCount is a separate value from ClubRankListBean.clubFansCount; the two types
     * share the field name but no data.
     */
    public static class ClubInfoBean implements Serializable {

        private String clubName;
        private String clubFansCount;
        private String clubPic;
        private String clubNotice;

        public String getClubName() {
            return clubName;
        }

        public String getClubFansCount() {
            return clubFansCount;
        }

        public String getClubPic() {
            return clubPic;
        }

        public String getClubNotice() {
            return clubNotice;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public void setClubFansCount(String clubFansCount) {
            this.clubFansCount = clubFansCount;
        }

        public void setClubPic(String clubPic) {
            this.clubPic = clubPic;
        }

        public void setClubNotice(String clubNotice) {
            this.clubNotice = clubNotice;
        }
    }
}
