// Stand-in for the WeChat open SDK and the WeChat app, which can't be had here: answers each request
// by starting the app's wxapi entry activity, as WeChat does; sign-in succeeds, payment stays unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    /** The answer to every payment: cancelled (unpaid). Only a test may set it to ERR_OK. */
    public static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * Ignores appId and checkSignature, unlike the WeChat SDK, which checks the WeChat app's
     * signature when asked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true, unlike the WeChat SDK, which checks whether WeChat is on the device.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A fixed value, where the WeChat SDK reads it from the installed WeChat.
            return 0x22000001;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Nothing goes to WeChat: the answer WeChat would send back is built here and
            // delivered by starting the app's own entry activity.
            Intent answer = new Intent().putExtra("wx_type", req.getType());
            String entry = "WXEntryActivity";
            if (req instanceof SendAuth.Req) {
                // A random code, not one issued by WeChat's servers.
                answer.putExtra("wx_err", BaseResp.ErrCode.ERR_OK)
                        .putExtra("wx_code", UUID.randomUUID().toString())
                        .putExtra("wx_state", ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                answer.putExtra("wx_err", payErrCode).putExtra("wx_code", ((PayReq) req).prepayId);
                entry = "WXPayEntryActivity";
            } else if (req instanceof WXLaunchMiniProgram.Req || req instanceof SendMessageToWX.Req) {
                answer.putExtra("wx_err", BaseResp.ErrCode.ERR_OK).putExtra("wx_code", "");
            } else {
                return false;
            }
            String name = findEntry(entry);
            if (name == null) return false;
            context.startActivity(answer.setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        /** The app's activity whose name ends with ".wxapi." + entry, as its manifest declares. */
        private String findEntry(String entry) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo a : activities) {
                    if (a.name.endsWith(".wxapi." + entry)) return a.name;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }

        /** A number extra, also as text (as the start command's steps give extras). */
        private static int number(Intent intent, String key, int fallback) {
            Object value = intent.getExtras().get(key);
            return value == null ? fallback : Integer.parseInt(value.toString());
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wx_type")) return false;
            int type = number(intent, "wx_type", 0);
            String code = intent.getStringExtra("wx_code");
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = code;
                auth.state = intent.getStringExtra("wx_state");
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = code;
                resp = pay;
            } else if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
                mini.extMsg = code;
                resp = mini;
            } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = number(intent, "wx_err", BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
