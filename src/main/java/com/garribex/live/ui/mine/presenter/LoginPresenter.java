/*
 * Binds WeChat, QQ and Douyin accounts to the signed-in user and loads the current bind info. Each
 * flow gets an open id and a union id from the provider, posts them with the session user id to
 * the same bindThirdAccount endpoint, and reports through a LoginView callback. Douyin chains
 * three requests: token, user info and bind. QQ logs in, reads the union id from a text reply,
 * then binds. WeChat binds when the auth service's callback delivers user info. The host activity
 * must route onActivityResult through handleActivityResult for QQ, and releaseLogin tears down
 * both helpers.
 */
package com.garribex.live.ui.mine.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.settings.entity.BindInfo;
import com.garribex.live.ui.user.entity.DouYinUserInfoEntity;
import com.garribex.live.ui.user.entity.LoginDouYinTokenEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.ResponseCallback;
import com.levylin.lib.net.exception.ResponseException;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.brivirix.interfaces.QQLoginCallback;
import com.brivirix.model.QQLoginInfo;
import com.brivirix.qq.QQLoginManager;
import com.brivirix.share.weichat.WeiChatAuthService;
import com.brivirix.share.weichat.WeiChatLoginManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    /**
     * Shared auth service, assigned on the first loginWeChat. Once it is set, the user-info
     * callback is not registered again, so later logins keep the first callback.
     */
    private WeiChatAuthService weChatShare;
    /**
     * Replaced on every loginWeChat call and only used to start the login.
     */
    private WeiChatLoginManager weChatLoginManager;
    /**
     * Set by loginQq and cleared by releaseLogin. While it is null, activity results are not
     * forwarded and logout is skipped.
     */
    private QQLoginManager qqLoginHelper;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Posts the WeChat ids with the session user id to bindThirdAccount. Loading turns on here and
     * off in either outcome. Failure toasts the error message and success calls onWeChatBound.
     * Both callbacks return early when the view is gone.
     */
    public void bindWeChat(String openId, String unionId) {
        if (view != null) {
            view.setLoading(true);
        }
        HashMap<String, String> json = new HashMap<>();
        json.put("wxOpenid", openId);
        json.put("wxUnionId", unionId);
        json.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = toJsonBody(json);
        Call<ResModel<Object>> call = ApiManager.getInstance().getRootApi().bindThirdAccount(body);
        call.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                view.onWeChatBound();
            }
        });
        addCall(call);
    }

    /**
     * Releases the WeChat auth service if one was obtained, and logs out of QQ while dropping the
     * helper so a later login builds a fresh one.
     */
    public void releaseLogin() {
        if (weChatShare != null) {
            weChatShare.release();
        }
        if (qqLoginHelper != null) {
            qqLoginHelper.logout();
            qqLoginHelper = null;
        }
    }

    /**
     * Fetches the user's bind info and hands it to onBindInfoLoaded; failures clear loading and
     * toast the message.
     */
    public void loadBindInfo() {
        if (view != null) {
            view.setLoading(true);
        }
        Call<ResModel<BindInfo>> call = ApiManager.getInstance().getRootApi().getBindInfo();
        call.enqueue(new ResModelCallback2<BindInfo>() {
            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(BindInfo bindInfo) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                view.onBindInfoLoaded(bindInfo);
            }
        });
        addCall(call);
    }

    /**
     * Step one of the Douyin bind: trades the authorization code for an access token with a form
     * post that carries the app key and secret from AppConfig. Loading stays on across the whole
     * chain. An error at any step clears it and goes to ApiErrorHandler, and a missing view stops
     * the chain.
     */
    public void requestDouyinToken(String code) {
        if (view != null) {
            view.setLoading(true);
        }
        ResponseCallback callback = new ResponseCallback<ResModel<LoginDouYinTokenEntity>>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(t);
                }
            }

            @Override
            public void onSuccess(ResModel<LoginDouYinTokenEntity> resModel) {
                if (view != null) {
                    LoginDouYinTokenEntity data = resModel.getData();
                    // The token's open id and access token feed the user-info request.
                    fetchDouyinUserInfo(data.getOpen_id(), data.getAccess_token());
                }
            }
        };
        FormBody formBody = new FormBody.Builder()
                .add("client_secret", AppConfig.getDouyinSecret())
                .add("code", code)
                .add("grant_type", "authorization_code")
                .add("client_key", AppConfig.getDouyinAppKey())
                .build();
        Call<ResModel<LoginDouYinTokenEntity>> call = ApiManager.getInstance()
                .getOpenPlatformApi().requestDouYinAccessToken(formBody);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * Step two: reads the Douyin user info, and the open id and union id from that reply are the
     * ones that get bound.
     */
    private void fetchDouyinUserInfo(String openId, String accessToken) {
        ResponseCallback callback = new ResponseCallback<ResModel<DouYinUserInfoEntity>>() {
            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.setLoading(false);
                    ApiErrorHandler.handleError(t);
                }
            }

            @Override
            public void onSuccess(ResModel<DouYinUserInfoEntity> userInfoEntity) {
                if (view != null) {
                    DouYinUserInfoEntity data = userInfoEntity.getData();
                    bindDouyin(data.getOpen_id(), data.getUnion_id());
                }
            }
        };
        Call<ResModel<DouYinUserInfoEntity>> call = ApiManager.getInstance()
                .getOpenPlatformApi().getDouYinUserInfo(openId, accessToken);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * Step three: posts the Douyin ids to bindThirdAccount and reports onDouyinBound; loading is
     * set again before the request.
     */
    private void bindDouyin(String openId, String unionId) {
        if (view != null) {
            view.setLoading(true);
        }
        HashMap<String, String> json = new HashMap<>();
        json.put("douyinOpenId", openId);
        json.put("douyinUnionId", unionId);
        json.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = toJsonBody(json);
        Call<ResModel<Object>> call = ApiManager.getInstance().getRootApi().bindThirdAccount(body);
        call.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                view.onDouyinBound();
            }
        });
        addCall(call);
    }

    /**
     * Starts QQ login and keeps the helper so handleActivityResult can hand it the login result.
     * Loading is not turned on here; bindQq turns it on once the union id is found. Cancel and
     * error each clear loading and toast a fixed message.
     */
    public void loginQq(Activity activity) {
        qqLoginHelper = new QQLoginManager(activity.getApplicationContext(), activity);
        qqLoginHelper.login(new QQLoginCallback() {
            @Override
            public void onSuccess(QQLoginInfo loginInfo) {
                fetchQqUnionId(loginInfo.getOpenId(), loginInfo.getAccess_token());
            }

            @Override
            public void onCancel() {
                if (view != null) {
                    ToastUtils.showFail2(LiveApplication.getInstance().getString(R.string.cancel_qq_login));
                    view.setLoading(false);
                }
            }

            @Override
            public void onError() {
                if (view != null) {
                    ToastUtils.showFail2(LiveApplication.getInstance().getString(R.string.err_qq_login));
                    view.setLoading(false);
                }
            }
        });
    }

    /**
     * Asks the QQ endpoint for the union id of this access token, then binds that union id with
     * the open id from login. The base URL comes from the live.qq.api system property, with a
     * built-in default.
     */
    private void fetchQqUnionId(String openId, String accessToken) {
        Callback callback = new Callback<String>() {
            // This is not a Retrofit callback method. It is reached only from onResponse for
            // unsuccessful, empty or unmatched replies; it prints the trace and shows a toast.
            public void onError(Throwable t) {
                t.printStackTrace();
                ToastUtils.showFail2(LiveApplication.getInstance().getString(R.string.err_qq_login));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures land here and toast the raw message with showFail, not the
                // fixed QQ error text.
                t.printStackTrace();
                ToastUtils.showFail(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The reply is text wrapping a JSON object. The greedy match runs from the
                    // first brace to the last closing parenthesis. For cb( {"unionid":"u"} ); it
                    // matches {"unionid":"u"} ), and stripping both kinds of parenthesis leaves
                    // JSON that parses.
                    Pattern pattern = Pattern.compile("\\{.*\\)");
                    Matcher matcher = pattern.matcher(response.body());
                    if (!matcher.find()) {
                        onError(new ResponseException(response));
                        return;
                    }
                    String content = matcher.group(0);
                    JSONObject jsonData = JSON.parseObject(content.replaceAll("\\(|\\)", ""));
                    String unionId = jsonData.getString("unionid");
                    //根据openId unionId绑定
                    bindQq(openId, unionId);
                } else {
                    onError(new ResponseException(response));
                }
            }
        };
        Call<String> call = ApiManager.getInstance().getShopApi()
                .getUnionId(System.getProperty("live.qq.api", "https://graph.qq.com/") + "oauth2.0/me",
                        accessToken, 1);
        call.enqueue(callback);
        addCall(call);
    }

    /**
     * Posts the QQ ids to bindThirdAccount, toasting failures and reporting onQqBound on success.
     */
    private void bindQq(String qqOpenId, String qqUnionId) {
        if (view != null) {
            view.setLoading(true);
        }
        HashMap<String, String> json = new HashMap<>();
        json.put("qqOpenid", qqOpenId);
        json.put("qqUnionId", qqUnionId);
        json.put("userId", UserSession.getInstance().getUserId2());
        RequestBody body = toJsonBody(json);
        Call<ResModel<Object>> call = ApiManager.getInstance().getRootApi().bindThirdAccount(body);
        call.enqueue(new ResModelCallback2<Object>() {
            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                ToastUtils.showFail2(t.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                if (view == null) {
                    return;
                }
                view.setLoading(false);
                view.onQqBound();
            }
        });
        addCall(call);
    }

    /**
     * Starts WeChat login with a new login manager each time. The outcome arrives through the
     * WeiChatAuthService callback, and every callback posts its view work to the UI thread.
     */
    public void loginWeChat(Context context) {
        weChatLoginManager = new WeiChatLoginManager(context.getApplicationContext());
        weChatLoginManager.login();
        if (weChatShare == null) {
            weChatShare = WeiChatAuthService.getInstance();
            weChatShare.setCallback(new WeiChatAuthService.UserInfoCallback() {
                @Override
                public void onStart() {
                    BackgroundTasks.getInstance().runOnUiThread(() -> showLoading());
                }

                private void showLoading() {
                    if (view != null) {
                        view.setLoading(true);
                    }
                }

                @Override
                public void onUserInfo(String openId, String accessToken, String userInfoJson) {
                    // The union id is read from the user-info JSON, while the open id comes
                    // straight from the callback.
                    JSONObject jsonObject = JSON.parseObject(userInfoJson);
                    String unionId = jsonObject.getString("unionid");
                    // The user info arrives on a background thread; the bind shows its loading on
                    // the UI thread, as onStart does.
                    BackgroundTasks.getInstance().runOnUiThread(() -> bindWeChat(openId, unionId));
                }

                @Override
                public void onError() {
                    BackgroundTasks.getInstance().runOnUiThread(() -> {
                        if (view != null) {
                            ToastUtils.showFail2(LiveApplication.getInstance().getString(R.string.auth_failed_text));
                            view.setLoading(false);
                        }
                    });
                }
            });
        }
    }

    /**
     * Forwards the host activity's results to the QQ helper while one exists; otherwise they are
     * ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (qqLoginHelper != null) {
            qqLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Callbacks for each bind outcome and for loaded bind info; failures are shown as toasts
     * rather than through this view.
     */
    public interface LoginView extends BaseView {
        void onDouyinBound();

        void onWeChatBound();

        void onBindInfoLoaded(BindInfo bindInfo);

        void onQqBound();
    }
}
