package com.garribex.live.utils.route;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.activity.RankActivity;
import com.garribex.live.ui.live.activity.ApplyHostActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.MyIncomeActivity;
import com.garribex.live.ui.mine.UserLevelActivity;
import com.garribex.live.ui.task.activity.TaskCenterActivity;
import com.garribex.live.ui.user.activity.LoginMainActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.FragmentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Router {

    private static final HashMap<String, RouteTarget> routes;

    static {
        routes = new HashMap<>();
        // 每个路由使用独立的参数表
        ArrayMap<String, Object> params = new ArrayMap<>();
        routes.put("ms://applyanchor", new RouteTarget(ApplyHostActivity.class, params));

        params = new ArrayMap<>();
        // The null hostId is the slot the caller's param fills; isHost is always sent as a fixed
        // false extra.
        params.put("hostId", null);
        params.put("isHost", false);
        routes.put("ms://anchor", new RouteTarget(LiveRoomActivity.class, params));

        params = new ArrayMap<>();
        routes.put("ms://myaccount", new RouteTarget(AccountActivity.class, params));

        params = new ArrayMap<>();
        routes.put("ms://mylevel", new RouteTarget(UserLevelActivity.class, params));

        params = new ArrayMap<>();
        // Both community and index open the same activity and differ only in the tab id extra.
        params.put("extra_tab_id", "community");
        routes.put("ms://community", new RouteTarget(MainActivity.class, params));

        params = new ArrayMap<>();
        params.put("extra_tab_id", "make_friend");
        routes.put("ms://index", new RouteTarget(MainActivity.class, params));

        params = new ArrayMap<>();
        routes.put("ms://myearning", new RouteTarget(MyIncomeActivity.class, params));

        params = new ArrayMap<>();
        routes.put("ms://leaderboard", new RouteTarget(RankActivity.class, params));

        params = new ArrayMap<>();
        routes.put("ms://task", new RouteTarget(TaskCenterActivity.class, params));
    }

    /**
     * 按逗号拆分参数
     */
    private static String[] splitParams(String param) {
        // An empty or null param comes back as a one-element array holding itself. Otherwise
        // String.split drops trailing empties, so "a,,b" gives three items but "a," gives only
        // ["a"].
        String[] paramArr = new String[]{param};
        if (!TextUtils.isEmpty(param)) {
            paramArr = param.split(",");
        }

        return paramArr;
    }

    /**
     * 创建intent
     */
    private static Intent buildIntent(Context context, RouteTarget routeTarget,
                                      String path, String param) {
        // Works in two passes: first the fixed extras, then positional params.
        Intent intent = null;
        List removedKeys = null;
        try {
            intent = new Intent(context, routeTarget.getTargetClass());
            removedKeys = new ArrayList<>();
            // Non-null defaults become typed extras. Each null-valued key becomes a slot for a
            // caller param, in the map's iteration order.
            for (Map.Entry<String, Object> entry : routeTarget.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    putEntryExtra(intent, entry);
                } else {
                    removedKeys.add(entry.getKey());
                }
            }

            // A param without a comma stays one argument, even when empty or null.
            String[] args = new String[]{param};
            if (!TextUtils.isEmpty(param) && param.contains(",")) {
                args = splitParams(param);
            }
            logParams(path, args);
            if (args.length <= removedKeys.size()) {
                for (int i = 0; i < args.length; i++) {
                    intent.putExtra((String) removedKeys.get(i), args[i]);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null target for an unregistered path, ends here with null.
            // startIntentIfAllowed treats that as nothing to open.
            e.printStackTrace();
            return null;
        }

        return intent;
    }

    private static void logParams(String path, String[] args) {

    }

    /**
     * [webview ] 创建webview的intent
     */
    public static Intent createIntent(Context context, String registerData, String param, int type) {
        // Uses the same type codes as dispatch but returns the Intent instead of starting it; 0
        // gives null.
        if (type == 0) {
            return null;
        } else if (type == 1) { // 代表 url 没有拦截的无码h5的webview
            return WebActivity.createIntent(context, registerData, "", "", true, true);
        } else if (type == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(registerData));
            return intent;
        } else { //  代表 ms:// 开头的拦截路由
            // An unregistered path gives a null target, so buildIntent returns null.
            final RouteTarget routeTarget = routes.get(registerData);
            return buildIntent(context, routeTarget, registerData, param);
        }
    }

    public static void open(Context context, String registerData, String param, int type) {
        // No web-mode check and no interceptor.
        dispatch(context, registerData, param, type, null);
    }

    public static void openWithParam(Context context, String registerData, String param, int jmType, int type, String jmUrl) {
        // jmType is the routing type handed to dispatch; type only selects web mode.
        openWithWebMode(context, registerData, param, jmType, type, jmUrl, null);
    }

    /**
     * 根据无码模式决定是否跳转h5webview
     */
    public static void openWithWebMode(Context context, String registerData, String param, int jmType, int type, String jmUrl, RouteInterceptor interceptor) {

        // In web mode, a non-empty registerData always opens as a web page with jmUrl. Otherwise
        // jmType drives dispatch.
        if (type == 1 && !TextUtils.isEmpty(registerData)) {

            WebActivity.start(context, registerData, "", jmUrl, true, true);
        } else {
            dispatch(context, registerData, param, jmType, interceptor);
        }
    }

    /**
     * [webview] 跳转webview
     */
    public static void dispatch(Context context, String registerData, String param, int type, RouteInterceptor interceptor) {
        if (type == 0) {
            // 0代表没有处理
            return;
        }

        if (interceptor != null && interceptor.canIntercept(registerData)) {
            interceptor.onIntercept(registerData, param, type);
            return;
        }

        RouteTarget routeTarget = routes.get(registerData);
        if (type == 1) {  // 跳转无码h5的webview
            if (!TextUtils.isEmpty(registerData) && registerData.contains("ms://")) {

                Intent intent = buildIntent(context, routeTarget, registerData, param);
                startIntentIfAllowed(context, routeTarget, intent);
            } else {

                WebActivity.start(context, registerData, "", "", true, true);
            }
        } else if (type == 2) { // 跳转外部浏览器
            FragmentNavigator.getInstance().openBrowser(context, registerData);
        } else { // 跳转到ms://
            Intent intent = buildIntent(context, routeTarget, registerData, param);
            startIntentIfAllowed(context, routeTarget, intent);
        }
    }

    /**
     * 放入intent
     */
    private static void putEntryExtra(Intent intent, Map.Entry<String, Object> entry) {
        // Only String, Boolean, Long, Integer and Double values are copied; other types are left
        // out. A Double goes in as an int extra, so 2.9 becomes 2.
        String key = entry.getKey();
        Object value = entry.getValue();
        if (value instanceof String) {
            intent.putExtra(key, String.valueOf(value));
        } else if (value instanceof Boolean) {
            intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            intent.putExtra(key, ((Long) value).longValue());
        } else if (value instanceof Integer) {
            intent.putExtra(key, ((Integer) value).intValue());
        } else if (value instanceof Double) {
            intent.putExtra(key, ((Double) value).intValue());
        }
    }

    private static void startIntentIfAllowed(Context context, RouteTarget target, Intent intent) {
        if (intent == null) {
            return;
        }

        // Every route registered above uses the two-argument constructor, so this is false for all
        // of them and the intent starts directly.
        if (target.isLoginRequired()) {
            if (UserSession.getInstance().hasToken()) {
                context.startActivity(intent);
            } else {
                /**
                 * 需要登录的界面没有token 需要跳转到登录页面
                 */
                LoginMainActivity.start(context);
            }
        } else {
            context.startActivity(intent);
        }
    }
}
