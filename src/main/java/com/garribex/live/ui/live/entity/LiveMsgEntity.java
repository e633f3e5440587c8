/*
 * Holds one chat line for a live room's message list and tells a multi-type RecyclerView adapter
 * which row layout to use through getItemType. Each constructor fills a different set of fields
 * for a different kind of line: a full user message with badge images, a user message with a click
 * action, a styled line with a highlighted segment and a url, a plain coloured line, or a bare
 * marker that carries only an id. String fields that are never set stay empty, and the colour
 * getters fall back to white, so they never return an empty or null colour.
 */
package com.garribex.live.ui.live.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveMsgEntity implements MultiItemEntity {

    /**
     * Row kinds stored in itemType; values 0 to 3 map one-to-one to adapter view types in
     * getItemType.
     */
    public static final int TYPE_MSG_SYS = 0;
    public static final int TYPE_MSG_USER = 1;
    public static final int TYPE_MSG_ATTENTION = 2;
    public static final int TYPE_MSG_SEND_GIFT = 3;
    public static final int TYPE_MSG_SEND_LOTTERY = 4;
    /**
     * Event ids kept in idOnMsg, separate from itemType, so a row can have an ordinary layout and
     * still be recognised as a special event by its id.
     */
    public static final int ID_SEND_GIFT = 1002;
    public static final int ID_MSG_ATTENTION = 1003;
    public static final int ID_MSG_LOTTERY = 1004;
    //0 为系统通知类型，1为用户类型，2较为已关注类型
    int itemType = 1;

    String msg = "";//信息内容
    String grade = "";//用户等级
    String name = "";//用户昵称
    String nickNameColor= "";//昵称颜色
    String msgColor = "";//聊天内容颜色
    /**
     * Secondary text segment and its colour, filled only by the styled constructor or the setters;
     * getMsgHeightColor substitutes white when the colour is empty.
     */
    String msgHeightContent = "";
    String msgHeightColor = "";



    String userId = "";
    //说明该信息是其他的id
    int idOnMsg = 0;

    //是否已关注
    boolean isAttention = false;
    String is_admin = "0";
    String is_control = "0";
    String medal_pic = "";
    private boolean isStealth; //是否隐身
    private String url = "";
    private String weideng_pic="";
    private int style2 = 0;
    /**
     * Stays 0 unless the constructor that takes a click action or setClickAction sets it.
     */
    private int clickAction = 0;

    /**
     * Maps itemType to an adapter view type: 0, 1, 2 and 3 pass through unchanged, and any other
     * value, such as 7, yields 0, the same view type as TYPE_MSG_SYS.
     */
    @Override
    public int getItemType() {
        //适配RecyclerView adapter 类型
        int type = 0;
        if (itemType == TYPE_MSG_USER) {
            type = 1;
        } else if (itemType == 0) {
            type = 0;
        } else if (itemType == TYPE_MSG_ATTENTION) {
            type = 2;
        } else if (itemType==TYPE_MSG_SEND_GIFT){
            type = 3;
        }

        return type;
    }

    /**
     * Full user-message form; the admin and control flags and both image paths are stored exactly
     * as given, with no parsing or null checks.
     */
    public LiveMsgEntity(int itemType, String msg, String grade, String name, String nickNameColor, String msgColor, String userId, String is_admin, String is_control, String weideng_pic, String medal_pic) {
        this.itemType = itemType;
        this.msg = msg;
        this.grade = grade;
        this.name = name;
        this.nickNameColor = nickNameColor;
        this.msgColor = msgColor;
        this.userId = userId;
        this.is_admin = is_admin;
        this.is_control = is_control;
        this.weideng_pic = weideng_pic;
        this.medal_pic = medal_pic;
    }

    public LiveMsgEntity(int itemType, String msg, String grade, String name, String nickNameColor, String msgColor, String userId, int clickAction) {
        this.itemType = itemType;
        this.msg = msg;
        this.grade = grade;
        this.name = name;
        this.nickNameColor = nickNameColor;
        this.msgColor = msgColor;
        this.userId = userId;
        this.clickAction = clickAction;
    }

    /**
     * Styled form that leaves name, grade and userId empty, so getNameOnItem returns an empty
     * string and getGradeInt returns 0 for these lines.
     */
    public LiveMsgEntity(int itemType, String msg, String msgColor, int style2, String url, String msgHeightContent, String msgHeightColor) {

        this.itemType = itemType;
        this.msg = msg;
        this.url = url;
        this.msgColor = msgColor;
        this.style2 = style2;
        this.url = url;
        this.msgHeightContent = msgHeightContent;
        this.msgHeightColor = msgHeightColor;
    }

    public LiveMsgEntity(int itemType, String msg,String msgColor) {
        this.itemType = itemType;
        this.msg = msg;
        this.msgColor = msgColor;
    }

    /**
     * Marker form: only the event id and row kind are set, and every text field keeps its empty
     * default.
     */
    public LiveMsgEntity(int idOnMsg, int itemType) {
        this.itemType = itemType;
        this.idOnMsg = idOnMsg;
    }

    public LiveMsgEntity() {
    }

    public int getStyle2() {
        return style2;
    }

    public void setStyle2(int style2) {
        this.style2 = style2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds the name prefix shown before the message: for name "Ivy", a system row gives "Ivy ",
     * a user row gives "Ivy: ", and any other kind gives "Ivy" unchanged; a null or empty name
     * gives an empty string whatever the kind.
     */
    public String getNameOnItem() {
        String nameOnItem = "";
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (itemType == TYPE_MSG_SYS) {
            nameOnItem = name + " ";
        } else if (itemType == TYPE_MSG_USER) {
            nameOnItem = name + ": ";
        } else {
            nameOnItem = name;
        }
        return nameOnItem;
    }

    /**
     * 等级
     *
     * @return
     */
    public String getGrade() {
        return grade;
    }

    /**
     * Null or empty grade gives 0; otherwise the text is parsed as a decimal int, so "12" gives 12
     * and non-numeric text such as "3a" makes Integer.valueOf throw NumberFormatException.
     */
    public int getGradeInt() {
        if (TextUtils.isEmpty(grade)) {
            return 0;
        }
        return Integer.valueOf(grade);
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 昵称颜色
     *
     * @return
     */
    public String getNickNameColor() {
        // TextUtils.isEmpty treats null and "" alike, so either one yields white.
        if (TextUtils.isEmpty(nickNameColor)) {
            return "#ffffff";
        }
        return nickNameColor;
    }


    /**
     * 消息内容颜色
     *
     * @return
     */
    public String getMsgColor() {
        if (TextUtils.isEmpty(msgColor)) {
            return "#ffffff";
        }
        return msgColor;
    }

    public String getUserId() {
        return userId;
    }

    public int getIdOnMsg() {
        return idOnMsg;
    }

    public String getName() {
        return name;
    }

    public String getIs_admin() {
        return is_admin;
    }
    public String getIs_control() {
        return is_control;
    }

    public String getMedal_pic() {
        return medal_pic;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickNameColor(String nickNameColor) {
        this.nickNameColor = nickNameColor;
    }

    public void setMsgColor(String msgColor) {
        this.msgColor = msgColor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIdOnMsg(int idOnMsg) {
        this.idOnMsg = idOnMsg;
    }


    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public void setIs_control(String is_control) {
        this.is_control = is_control;
    }


    public boolean isStealth() {
        return isStealth;
    }

    public void setStealth(boolean stealth) {
        isStealth = stealth;
    }

    public String getWeideng_pic() {
        return weideng_pic;
    }

    public void setWeideng_pic(String weideng_pic) {
        this.weideng_pic = weideng_pic;
    }


    public int getClickAction() {
        return clickAction;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public String getMsgHeightContent() {
        return msgHeightContent;
    }

    public void setMsgHeightContent(String msgHeightContent) {
        this.msgHeightContent = msgHeightContent;
    }

    /**
     * Same white fallback as getMsgColor, applied to the highlighted segment's colour.
     */
    public String getMsgHeightColor() {
        if (TextUtils.isEmpty(msgHeightColor)) {
            return "#ffffff";
        }
        return msgHeightColor;
    }

    public void setMsgHeightColor(String msgHeightColor) {
        this.msgHeightColor = msgHeightColor;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * No constructor sets this flag, so it stays false until setAttention is called.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public void setMedal_pic(String medal_pic) {
        this.medal_pic = medal_pic;
    }

}
