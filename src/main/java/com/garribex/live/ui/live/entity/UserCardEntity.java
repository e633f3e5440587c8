/*
 * Carries the data for a user card on top of the fields inherited from UserInfoDetailEntity.
 * Several collections (dynamics, guards, medals, love club members, and the pictures inside each
 * dynamic) are stored as raw JSON text through their setters. Fastjson turns that text into typed
 * lists each time the matching getter is called. The nested summary classes pair a total string
 * with one such JSON list, and the static bean classes give the element shape for those parses.
 * Plain getters and setters cover the remaining flags and strings.
 */
package com.garribex.live.ui.live.entity;

import com.alibaba.fastjson.JSON;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCardEntity extends UserInfoDetailEntity implements Serializable {
    private String head;
    /**
     * Raw JSON array text: the setter takes a String while the getter returns parsed
     * DynamicListBean objects, so the two accessors do not share one type.
     */
    private String dynamicList;
    private SumGuard sumGuard;
    private SumMedal sumMedal;
    private SumLoveClubMember sumLoveClubMember;
    /**
     * Package-private and may stay null until getPic is first called.
     */
    List<String> pic;
    int guardIsToAnchor;
    int virtualCount;
    /**
     * Both forbid flags start at -1 instead of the int default 0, so an unset flag reads
     * differently from a flag set to 0, while isBlack starts at 0.
     */
    int isForbid = -1;
    int isAllForbid = -1;
    int isBlack = 0;
    String adminUserId;
    String controlUserId;
    /**
     * These strings start empty rather than null, unlike adminUserId and controlUserId above.
     */
    String constellation = "";
    String isAttention = "";
    String totalAnchorVirtual = "";
    String userAllCharm = "";
    String monthTopHead="";

    public int getIsAllForbid() {
        return isAllForbid;
    }

    public void setIsAllForbid(int isAllForbid) {
        this.isAllForbid = isAllForbid;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public String getControlUserId() {
        return controlUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public void setControlUserId(String controlUserId) {
        this.controlUserId = controlUserId;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getVirtualCount() {
        return virtualCount;
    }

    public void setVirtualCount(int virtualCount) {
        this.virtualCount = virtualCount;
    }

    public String getTotalAnchorVirtual() {
        return totalAnchorVirtual;
    }

    public void setTotalAnchorVirtual(String totalAnchorVirtual) {
        this.totalAnchorVirtual = totalAnchorVirtual;
    }

    public String getUserAllCharm() {
        return userAllCharm;
    }

    public void setUserAllCharm(String userAllCharm) {
        this.userAllCharm = userAllCharm;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getGuardIsToAnchor() {
        return guardIsToAnchor;
    }

    public void setGuardIsToAnchor(int guardIsToAnchor) {
        this.guardIsToAnchor = guardIsToAnchor;
    }

    /**
     * Creates and stores an empty list the first time it finds none. Callers therefore never get
     * null from here, and anything they add to the returned list stays on this object.
     */
    public List<String> getPic() {
        if (pic == null) {
            pic = new ArrayList<>();
        }
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setDynamicList(String dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * Parses the stored text on every call, so each call builds new objects. Edits to the returned
     * list are not written back; to change the data, call setDynamicList with new JSON.
     */
    public List<DynamicListBean> getDynamicList() {
        return JSON.parseArray(dynamicList, DynamicListBean.class);
    }

    public void setSumLoveClubMember(SumLoveClubMember sumLoveClubMember) {
        this.sumLoveClubMember = sumLoveClubMember;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing UserCardEntity. Its
     * guardList holds JSON text that its getter parses into GuardList items.
     */
    public class SumGuard implements Serializable {
        private String total;
        private String guardList;

        public List<GuardList> getGuardList() {
            return JSON.parseArray(guardList, GuardList.class);
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setGuardList(String guardList) {
            this.guardList = guardList;
        }
    }

    /**
     * Same shape as SumGuard, and its list is also parsed into GuardList elements, so love club
     * member entries only expose a head value.
     */
    public class SumLoveClubMember implements Serializable {
        private String total;
        private String loveClubMemberList;

        public List<GuardList> getLoveClubMemberList() {
            return JSON.parseArray(loveClubMemberList, GuardList.class);
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setLoveClubMemberList(String loveClubMemberList) {
            this.loveClubMemberList = loveClubMemberList;
        }
    }

    /**
     * Pairs a total string with medal JSON that is parsed into MedalList items on each
     * getMedalList call.
     */
    public class SumMedal implements Serializable {
        private String total;
        private String medalList;



        public List<MedalList> getMedalList() {
            return JSON.parseArray(medalList, MedalList.class);
        }

        public void setMedalList(String medalList) {
            this.medalList = medalList;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Static, so instances need no enclosing UserCardEntity. It is the element type for both the
     * guard list and the love club member list.
     */
    public static class GuardList implements Serializable {
        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }

    public String getHead() {
        return head;
    }

    public SumGuard getSumGuard() {
        return sumGuard;
    }

    public SumLoveClubMember getSumLoveClubMember() {
        return sumLoveClubMember;
    }

    public void setSumGuard(SumGuard sumGuard) {
        this.sumGuard = sumGuard;
    }

    public SumMedal getSumMedal() {
        return sumMedal;
    }

    public void setSumMedal(SumMedal sumMedal) {
        this.sumMedal = sumMedal;
    }

    /**
     * The field is named getPic, so its accessors are getGetPic and setGetPic.
     */
    public static class MedalList implements Serializable {
        private String getPic;

        public String getGetPic() {
            return getPic;
        }

        public void setGetPic(String getPic) {
            this.getPic = getPic;
        }
    }

    public String getMonthTopHead() {
        return monthTopHead;
    }

    public void setMonthTopHead(String monthTopHead) {
        this.monthTopHead = monthTopHead;
    }

    /**
     * One entry of the dynamic list. Its picList is again JSON text, parsed into PicList items
     * each time getPicList is called.
     */
    public static class DynamicListBean implements Serializable {
        private int type;
        private String video;


        private String picList;

        public List<PicList> getPicList() {
            return JSON.parseArray(picList, PicList.class);
        }

        public void setPicList(String picList) {
            this.picList = picList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    public static class PicList implements Serializable {
        private String pic;
        /**
         * sort is carried as given; nothing here orders the list by it.
         */
        private int sort;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
