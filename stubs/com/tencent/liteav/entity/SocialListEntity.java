// Stand-in for the TRTC calling module's call combo (the module isn't served): one priced call
// type, "TRTVElem" video, "TRTAElem" audio, and their "Speed" quick-match kinds.
package com.tencent.liteav.entity;

import java.io.Serializable;

public class SocialListEntity implements Serializable {
    private String code;
    private String type;
    private String price;
    private String goodsId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
