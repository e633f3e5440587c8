/*
 * Holds three achievement summaries, for guards, love-club members and medals; each summary has an
 * int total and a list of item beans. Every class here, nested ones included, implements
 * Serializable. Java serialization of the outer object would fail with NotSerializableException if
 * any object it reaches through these fields did not. The classes only store values: each getter
 * returns the stored field as is, and each setter overwrites it.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Each of the three summary fields stays null until its setter runs, so callers must check for
 * null before reading a total or a list.
 */
public class AchievementEntity implements Serializable {

    private SumGuardBean sumGuard;
    private SumLoveClubMemberBean sumLoveClubMember;
    /**
     * Like the other two summaries, it pairs a count with a list.
     */
    private SumMedalBean sumMedal;

    public SumGuardBean getSumGuard() {
        return sumGuard;
    }

    public SumLoveClubMemberBean getSumLoveClubMember() {
        return sumLoveClubMember;
    }

    public SumMedalBean getSumMedal() {
        return sumMedal;
    }

    public void setSumGuard(SumGuardBean sumGuard) {
        this.sumGuard = sumGuard;
    }

    public void setSumLoveClubMember(SumLoveClubMemberBean sumLoveClubMember) {
        this.sumLoveClubMember = sumLoveClubMember;
    }

    public void setSumMedal(SumMedalBean sumMedal) {
        this.sumMedal = sumMedal;
    }

    /**
     * total is a separate value from the list, and nothing here keeps it equal to medalList's
     * size.
     */
    public static class SumMedalBean implements Serializable {

        /**
         * An int, so it reads 0 when never set, the same as a real count of zero.
         */
        private int total;
        /**
         * Returned as stored, without copying, so changes made through the getter's result change
         * this bean.
         */
        private List<MedalListBean> medalList;

        public List<MedalListBean> getMedalList() {
            return medalList;
        }

        public int getTotal() {
            return total;
        }

        public void setMedalList(List<MedalListBean> medalList) {
            this.medalList = medalList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class MedalListBean implements Serializable {

            /**
             * Both time fields are plain strings with no parsing or format check here.
             */
            private String createTime;
            /**
             * An int flag whose values are not interpreted anywhere in this class.
             */
            private int delFlag;
            /**
             * The three picture fields are separate strings, and nothing here chooses between
             * them.
             */
            private String getPic;
            private int id;
            private String info;
            private String liveGetPic;
            private String name;
            private String noGetPic;
            /**
             * An int, so it reads 0 when never set.
             */
            private int ratio;
            /**
             * status and type are free strings with no allowed set of values checked here.
             */
            private String status;
            private String type;
            private String updateTime;

            public String getCreateTime() {
                return createTime;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public String getGetPic() {
                return getPic;
            }

            public int getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public String getLiveGetPic() {
                return liveGetPic;
            }

            public String getName() {
                return name;
            }

            public String getNoGetPic() {
                return noGetPic;
            }

            public int getRatio() {
                return ratio;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setGetPic(String getPic) {
                this.getPic = getPic;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setLiveGetPic(String liveGetPic) {
                this.liveGetPic = liveGetPic;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNoGetPic(String noGetPic) {
                this.noGetPic = noGetPic;
            }

            public void setRatio(int ratio) {
                this.ratio = ratio;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

    /**
     * Same shape as the medal summary: a total kept apart from the member list, which stays null
     * until set.
     */
    public static class SumLoveClubMemberBean implements Serializable {

        private int total;
        private List<LoveClubMemberListBean> loveClubMemberList;

        public List<LoveClubMemberListBean> getLoveClubMemberList() {
            return loveClubMemberList;
        }

        public int getTotal() {
            return total;
        }

        public void setLoveClubMemberList(List<LoveClubMemberListBean> loveClubMemberList) {
            this.loveClubMemberList = loveClubMemberList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class LoveClubMemberListBean implements Serializable {

            /**
             * Both scores are strings, so sorting or adding them needs parsing first; a plain
             * string comparison puts "9" after "10".
             */
            private String allLoveScore;
            private String createTime;
            private String head;
            /**
             * level and sex are ints whose codes are not checked here, and they read 0 when never
             * set.
             */
            private int level;
            private String medalPic;
            private String monthLoveScore;
            private String nickName;
            private int sex;
            /**
             * userId is an int, unlike the string ids kept by some other entities in this package.
             */
            private int userId;

            public String getAllLoveScore() {
                return allLoveScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHead() {
                return head;
            }

            public int getLevel() {
                return level;
            }

            public String getMedalPic() {
                return medalPic;
            }

            public String getMonthLoveScore() {
                return monthLoveScore;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public int getUserId() {
                return userId;
            }

            public void setAllLoveScore(String allLoveScore) {
                this.allLoveScore = allLoveScore;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMedalPic(String medalPic) {
                this.medalPic = medalPic;
            }

            public void setMonthLoveScore(String monthLoveScore) {
                this.monthLoveScore = monthLoveScore;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Same shape again: a total and a guard list that stays null until set.
     */
    public static class SumGuardBean implements Serializable {

        private int total;
        private List<GuardListBean> guardList;

        public List<GuardListBean> getGuardList() {
            return guardList;
        }

        public int getTotal() {
            return total;
        }

        public void setGuardList(List<GuardListBean> guardList) {
            this.guardList = guardList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class GuardListBean implements Serializable {

            /**
             * The int id fields all read 0 when never set, so 0 cannot be told apart from a
             * missing value.
             */
            private int anchorUid;
            private int deptId;
            /**
             * Start and end times are strings, and nothing here checks that the start comes before
             * the end.
             */
            private String endTime;
            private int goodsId;
            private String head;
            private int level;
            private int orderId;
            private String startTime;
            /**
             * A free string type, not checked against any fixed set here.
             */
            private String type;
            /**
             * An int value stored as given, with no range check.
             */
            private int userCtrValue;
            private int userId;

            public int getAnchorUid() {
                return anchorUid;
            }

            public int getDeptId() {
                return deptId;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getHead() {
                return head;
            }

            public int getLevel() {
                return level;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getType() {
                return type;
            }

            public int getUserCtrValue() {
                return userCtrValue;
            }

            public int getUserId() {
                return userId;
            }

            public void setAnchorUid(int anchorUid) {
                this.anchorUid = anchorUid;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserCtrValue(int userCtrValue) {
                this.userCtrValue = userCtrValue;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
