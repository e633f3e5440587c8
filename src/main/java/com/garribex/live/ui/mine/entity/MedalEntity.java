/*
 * Describes medals on three levels: a top level with a head image and an overall medal count,
 * groups with a title, a code and group counts, and single medals with earned and worn flags and
 * two pictures. Data is reached only downward through the lists. No method counts or filters them,
 * so counts such as medalsNum hold whatever was set and are never recomputed from the lists.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class is not Serializable, though its nested classes are, so Java serialization of a
 * whole MedalEntity fails while a single group or medal can be serialized.
 */
public class MedalEntity {

    private String head;
    private List<MedalListBean> medalList;
    /**
     * Counts are strings, so comparing them as text puts "12" before "9"; parse them before any
     * numeric comparison.
     */
    private String medalsNum;

    public String getHead() {
        return head;
    }

    public List<MedalListBean> getMedalList() {
        return medalList;
    }

    public String getMedalsNum() {
        return medalsNum;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
    }

    public void setMedalsNum(String medalsNum) {
        this.medalsNum = medalsNum;
    }

    public static class MedalListBean implements Serializable {

        private String allGroupMedalsNum;
        private int code;
        private String groupMedalsNum;
        /**
         * For a group to serialize, the List set here must itself be serializable, as common list
         * classes such as ArrayList are.
         */
        private List<ListBean> list;
        private String title;

        public String getAllGroupMedalsNum() {
            return allGroupMedalsNum;
        }

        public int getCode() {
            return code;
        }

        public String getGroupMedalsNum() {
            return groupMedalsNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setAllGroupMedalsNum(String allGroupMedalsNum) {
            this.allGroupMedalsNum = allGroupMedalsNum;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setGroupMedalsNum(String groupMedalsNum) {
            this.groupMedalsNum = groupMedalsNum;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ListBean implements Serializable {

            /**
             * gain and wear are separate booleans that both default to false; nothing here links
             * one to the other.
             */
            private boolean gain;
            /**
             * The field name getPic gives the getter the doubled name getGetPic; getPic and
             * noGetPic are two separate picture strings.
             */
            private String getPic;
            private String id;
            private String info;
            private String medalNum;
            /**
             * A string group value for the medal, separate from the int code on the enclosing
             * group; nothing here links the two.
             */
            private String medelGroup;
            private String name;
            private String noGetPic;
            private boolean wear;

            public String getGetPic() {
                return getPic;
            }

            public String getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public String getMedalNum() {
                return medalNum;
            }

            public String getMedelGroup() {
                return medelGroup;
            }

            public String getName() {
                return name;
            }

            public String getNoGetPic() {
                return noGetPic;
            }

            public boolean isGain() {
                return gain;
            }

            public boolean isWear() {
                return wear;
            }

            public void setGain(boolean gain) {
                this.gain = gain;
            }

            public void setGetPic(String getPic) {
                this.getPic = getPic;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setMedalNum(String medalNum) {
                this.medalNum = medalNum;
            }

            public void setMedelGroup(String medelGroup) {
                this.medelGroup = medelGroup;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNoGetPic(String noGetPic) {
                this.noGetPic = noGetPic;
            }

            public void setWear(boolean wear) {
                this.wear = wear;
            }
        }
    }
}
