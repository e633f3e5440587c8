/*
 * Exposes methods that page JavaScript can call on a WebView (those annotated
 * @JavascriptInterface) and turns each call into an app action: finishing the host activity,
 * posting EventBus events, opening screens, sharing, copying, routing or dialing. Every action
 * runs against the one FragmentActivity passed to the constructor. JSON arguments are parsed with
 * fastjson or org.json. The closeCurrentWeb flag is set after construction and changes only what
 * MidAutumnWeb does.
 */
package com.garribex.live.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventMarkRead;
import com.android.liveim.event.EventWebMidAutumn;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.bus.app.event.CloseDialogEvent;
import com.garribex.live.bus.app.event.EnterTokenEvent;
import com.garribex.live.bus.app.event.LoadOverEvent;
import com.garribex.live.bus.room.event.RefreshGiftEvent;
import com.garribex.live.bus.room.event.UpdateEvent;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.VIPRechargeActivity;
import com.garribex.live.utils.FragmentNavigator;
import com.garribex.live.utils.ScanManager;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.dialog.ShareDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.brivirix.model.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API与JS交互接口<br>
 * - 为了方便使用直接用JSON传回参数<br>
 */
public class WebJsBridge {
    public final static String JavaScriptObj = "JavaScriptInterface";
    private FragmentActivity activity;
    private boolean closeCurrentWeb;

    public WebJsBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setCloseCurrentWeb(boolean closeCurrentWeb) {
        this.closeCurrentWeb = closeCurrentWeb;
    }

    @android.webkit.JavascriptInterface
    public void navBack() {
        // The page gets no return value; closing the whole host activity is the only effect.
        activity.finish();
    }

    @android.webkit.JavascriptInterface
    public void MidAutumnWeb(String eventWebMidAutumn) {
        // When the flag is set, the page is closed and the event is never posted, so listeners see
        // nothing from this call.
        if (closeCurrentWeb) {
            activity.finish();
            return;
        }
        // fastjson maps the page's JSON straight onto EventWebMidAutumn by field name before it is
        // posted.
        EventBus.getDefault().post(JSON.parseObject(eventWebMidAutumn, EventWebMidAutumn.class));
    }

    @android.webkit.JavascriptInterface
    public void MidAutumnSginIN() {
        EventBus.getDefault().post(new EventMarkRead());
    }

    @android.webkit.JavascriptInterface
    public void closepk() {
        // closepk and closedial post the same CloseDialogEvent, so the page may use either name.
        EventBus.getDefault().post(new CloseDialogEvent());
    }


    @android.webkit.JavascriptInterface
    public void enterShare(String shareJson) {
        final ShareContent shareContent = JSON.parseObject(shareJson, ShareContent.class);

        // There are two share paths. With base64 image data, the image is saved to the media store
        // and offered through the system chooser. Without image data, the app's ShareDialog shows
        // the parsed content.
        if (!TextUtils.isEmpty(shareContent.getImgBase64())) {
            Uri imgUri = null;
            try {
                Bitmap bitmap = base64ToBitmap(shareContent.getImgBase64());
                // insertImage returns the new image's content URI as a string. Any exception from
                // decoding, inserting or parsing leaves imgUri null, and the share then ends
                // without any message.
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, shareContent.getTitle(), "");
                imgUri = Uri.parse(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == imgUri) {
                return;
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The MIME type is always image/jpeg, whatever format the decoded bitmap had.
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } else {
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.setShareContent(shareContent);
            shareDialog.setTitle(shareContent.getTitle());
            shareDialog.show();
        }
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        // Everything up to and including the first comma is dropped, which removes a data-URI
        // header such as "data:image/png;base64,". With no comma, indexOf gives -1, so decoding
        // starts at index 0 and covers the whole string. decodeByteArray returns null when the
        // bytes are not an image.
        byte[] bytes = Base64.decode(base64Data.substring(base64Data.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * 进入我的口红机
     */
    @android.webkit.JavascriptInterface
    public void enterLipstick(String url) {
        // Opens the given URL in WebActivity with empty second and third strings and both boolean
        // flags true.
        WebActivity.start(activity, url, "", "", true, true);
    }

    /**
     * 进入我的钻石页
     */
    @android.webkit.JavascriptInterface
    public void enterDiamond() {
        AccountActivity.launch(activity);
    }

    @android.webkit.JavascriptInterface
    public void closedial() {
        EventBus.getDefault().post(new CloseDialogEvent());
    }

    /**
     * 会员充值页面
     */
    @android.webkit.JavascriptInterface
    public void vipRecharge() {
        VIPRechargeActivity.launch(activity);
    }

    @android.webkit.JavascriptInterface
    public void enterScan() {
        ScanManager.getInstance().startScan(activity);
    }

    @android.webkit.JavascriptInterface
    public void loadover() {
        EventBus.getDefault().post(new LoadOverEvent());
    }

    //复制
    @android.webkit.JavascriptInterface
    public void copy(String data) {
        VersionUtils.copyToClipboard(data, activity);
        // A success toast is shown after the copy, whatever the copied text was.
        ToastUtils.showSuccess2("已复制");
    }

    /**
     * 更新通知本地
     */
    @android.webkit.JavascriptInterface
    public void goUpdate() {
        EventBus.getDefault().post(new UpdateEvent());
    }

    /**
     * 刷新礼物数据
     */
    @android.webkit.JavascriptInterface
    public void refreshGift() {
        EventBus.getDefault().post(new RefreshGiftEvent());
    }

    @android.webkit.JavascriptInterface
    public void enterToken() {
        EventBus.getDefault().post(new EnterTokenEvent());
    }


    @android.webkit.JavascriptInterface
    public void rountHandle(int index, String path, String p) {
        // The page sends the index first, but Router.open takes it as the last argument.
        Router.open(activity, path, p, index);
    }

    /**
     * 公用跳转：{type: "tel", value: 号码}，{type: "customerService", value: 会话id}
     * 1：type 类型：tel：表示后面数据是拨号；customerService：进入客服聊天
     * 2：value：后续跟的数据
     */
    @android.webkit.JavascriptInterface
    public void webCommonJump(String jumpJson) {
        try {
            // getString throws JSONException when "type" or "value" is missing, and the whole call
            // is then only logged. A type other than the two handled ones does nothing and leaves
            // the activity open.
            JSONObject json = new JSONObject(jumpJson);
            String type = json.getString("type");
            String value = json.getString("value");
            if ("customerService".equals(type)) {
                ChatActivity.start(activity, new ChatInfo(value));
                // The web activity is finished right after the chat starts, so going back from the
                // chat skips the web page.
                activity.finish();
            } else if ("tel".equals(type)) {
                FragmentNavigator.dial(activity, value);
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
