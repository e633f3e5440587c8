/*
 * Serializable answer holding a channelCode and its list of ChannelItemListBean items, each
 * pairing a money string with an int channelStatus. The list is stored by reference and is null
 * until set.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;
import java.util.List;

public class FindOpenChannelEntity implements Serializable {
    private String channelCode;
    private List<ChannelItemListBean> channelItemList;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<ChannelItemListBean> getChannelItemList() {
        return channelItemList;
    }

    public void setChannelItemList(List<ChannelItemListBean> channelItemList) {
        this.channelItemList = channelItemList;
    }

    public static class ChannelItemListBean implements Serializable {
        private String money;
        /**
         * An int that defaults to 0 when unset; this class gives its values no meaning and checks
         * none of them.
         */
        private int channelStatus;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getChannelStatus() {
            return channelStatus;
        }

        public void setChannelStatus(int channelStatus) {
            this.channelStatus = channelStatus;
        }
    }
}
