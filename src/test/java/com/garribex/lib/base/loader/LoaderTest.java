/*
 * Exercises BDataLoader and BListLoader against the backend over Retrofit, with HeaderHelper
 * supplying the login token. login signs a fresh phone in by requesting an SMS code, reading it
 * from the end of the reply and exchanging it for a token. Models wrap Api calls and receive the
 * parsed responses. Each loader is wired to helpers for load state, list footer and
 * pull-to-refresh around views built in code. waitFor idles the main looper until a condition
 * holds or five seconds pass, and pull sends a drag gesture to drive the pull-to-refresh frame.
 */
package com.garribex.lib.base.loader;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseApplication;
import com.garribex.lib.base.R;
import com.garribex.lib.base.loader.helper.FooterViewHelper;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.loader.model.BListModel;
import com.garribex.lib.base.loader.model.BModel;
import com.garribex.lib.base.widget.LoadingView;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens load through the loader from the backend stand-in, with the app's headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoaderTest {

    /**
     * Paths are relative, so they resolve under the base URL built in setUp, which ends in a
     * slash.
     */
    interface Api {
        @GET("user/api/user/info")
        Call<ResModel<Map<String, Object>>> me();

        @GET("main/user/pageBlackList")
        Call<ResModel<List<Map<String, Object>>>> blacklist();

        @GET("biz/msg/sendMsg")
        Call<ResModel<Object>> sendMsg(@Query("phone") String phone);

        @GET("auth/mobile/token/vercode")
        Call<Map<String, Object>> login(@Query("phone") String phone, @Query("code") String code);

        @GET("main/userblack/black")
        Call<ResModel<Object>> black(@Query("userId") String userId, @Query("blackFlag") int flag);
    }

    /**
     * A no-op network view: the loaders require one, but nothing here tracks them through it.
     */
    static final INetworkView VIEW = new INetworkView() {
        @Override
        public void setDataLoader(DataLoader loader) {
        }

        @Override
        public void destroyLoader() {
        }
    };

    Api api;
    Activity activity;

    @Before
    public void setUp() {
        LoadUtils.init(RuntimeEnvironment.getApplication(), Arrays.asList("127.0.0.1"));
        api = LoadUtils.create("http://" + System.getProperty("live.backend", "127.0.0.1:18780") + "/", Api.class);
        activity = Robolectric.setupActivity(Activity.class);
        HeaderHelper.getInstance().setLoginToken(true);
    }

    /** Signs a new phone in through its SMS code, as the login screen does; the token is the header. */
    private String login() throws Exception {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        // The SMS request's reply message carries the code as its last word.
        String msg = api.sendMsg(phone).execute().body().getMsg();
        // Takes the text after the last space; for example, a message ending " 123456" gives
        // "123456". With no space, lastIndexOf gives -1, so the whole message is used.
        String code = msg.substring(msg.lastIndexOf(' ') + 1);
        // The token response is a plain map, not a ResModel, so access_token is read directly.
        String token = (String) api.login(phone, code).execute().body().get("access_token");
        HeaderHelper.getInstance().setToken(token);
        return token;
    }

    private Object userId() throws Exception {
        // Returns the userId of whichever account the current token header belongs to.
        return ((ResModel<Map<String, Object>>) api.me().execute().body()).getData().get("userId");
    }

    static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, and each round sleeps 20 ms so responses from network
        // threads have time to arrive.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        // A final idle runs anything posted after the last check, including when the deadline
        // passed; callers assert afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class MeModel extends BModel<Map<String, Object>> {
        final Api api;
        Map<String, Object> me;

        MeModel(Api api) {
            this.api = api;
        }

        @Override
        protected Call<ResModel<Map<String, Object>>> getModelCall() {
            return api.me();
        }

        @Override
        public void setData(boolean isRefresh, ResModel<Map<String, Object>> data) {
            me = data.getData();
        }

        @Override
        public boolean isEmpty() {
            // Empty until setData stores the response's data.
            return me == null;
        }
    }

    @Test
    public void refusalShowsErrorStateThenReloadWithTokenHeaderShowsContent() throws Exception {
        FrameLayout root = new FrameLayout(activity);
        TextView content = new TextView(activity);
        root.addView(content);
        activity.setContentView(root);
        MeModel model = new MeModel(api);
        BDataLoader<Map<String, Object>> loader = new BDataLoader<>(VIEW, model);
        LoadStateHelper states = new LoadStateHelper(content);
        loader.setLoadStateHelper(states);

        // With an empty token, the backend refuses the request and the loader shows its error
        // state with a reload button.
        HeaderHelper.getInstance().setToken("");
        loader.load();
        // The reload button is found from root, outside content, because the status layout is
        // placed beside the content view.
        View reload = root.findViewById(R.id.loading_reload_btn);
        waitFor(() -> reload.isShown());
        assertEquals("请先登录", states.getStatusTv().getText().toString());
        // The content view is hidden while the error state shows.
        assertEquals(View.GONE, content.getVisibility());

        String token = login();
        Object id = userId();
        HeaderHelper.getInstance().setToken(token);
        // Tapping reload retries the same model, now with a valid token.
        com.garribex.live.testing.Screen.fingerTap(reload);
        waitFor(() -> content.isShown());
        assertEquals(id, model.me.get("userId"));
        assertTrue(!reload.isShown());

        // a reload the user asked for is told as such to the success listener, and only to it
        boolean[] manual = new boolean[1];
        // The flag is read inside the success callback, while the manual refresh is still marked.
        loader.setOnLoadSuccessListener((refresh, data) -> manual[0] = model.isManualRefresh());
        loader.manualRefresh();
        waitFor(() -> manual[0]);
        assertTrue(manual[0]);
        // Once the callback has run, the model no longer reports a manual refresh.
        assertTrue(!model.isManualRefresh());
    }

    static class BlacklistModel extends BListModel<List<Map<String, Object>>, Map<String, Object>> {
        final Api api;

        BlacklistModel(Api api, List<Map<String, Object>> list) {
            super(list);
            this.api = api;
        }

        @Override
        protected Call<ResModel<List<Map<String, Object>>>> getModelCall() {
            return api.blacklist();
        }

        @Override
        protected List<Map<String, Object>> map(ResModel<List<Map<String, Object>>> response) {
            return response.getData();
        }

        /** The stand-in answers every row at once: only the first page says more may follow. */
        @Override
        protected boolean ensureHasNext(ResModel<List<Map<String, Object>>> response, List<Map<String, Object>> items) {
            // With page 1 this gives true and with page 2 false, so the list stops after two
            // pages.
            return page == 1;
        }
    }

    @Test
    public void listRefreshesByPullLoadsMoreAtItsEndAndShowsEmptyState() throws Exception {
        // Three sign-ins: the first two give the ids of ann and bob, and the third account
        // blacklists both. All later calls run as that third account.
        login();
        Object ann = userId();
        login();
        Object bob = userId();
        login();
        api.black(String.valueOf(ann), 1).execute();
        api.black(String.valueOf(bob), 1).execute();
        FrameLayout root = new FrameLayout(activity);
        FMPtrFrameLayout ptr = new FMPtrFrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        ptr.addView(list, new FrameLayout.LayoutParams(-1, -1));
        root.addView(ptr, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        List<Map<String, Object>> rows = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(BaseViewHolder holder, Map<String, Object> row) {
                holder.setText(android.R.id.text1, String.valueOf(row.get("userId")));
            }
        });
        BListLoader<List<Map<String, Object>>, Map<String, Object>> loader = new BListLoader<>(VIEW, new BlacklistModel(api, rows));
        FooterViewHelper footer = new FooterViewHelper(list);
        loader.setListViewHelper(new RecyclerViewHelper(list, footer));
        loader.setRefreshViewHelper(new RefreshViewHelper(ptr, new ViewPtrHandler(list)));
        LoadStateHelper states = new LoadStateHelper(ptr);
        loader.setLoadStateHelper(states);
        View progress = root.findViewById(R.id.loading_progressbar);

        loader.load();
        // The progress view is visible right after load, before any response arrives.
        assertTrue(progress.isShown());
        waitFor(() -> !rows.isEmpty());
        assertTrue(ptr.isShown());

        // the end of the list (here in sight at once) asks for the next page, added after the first
        list.scrollBy(0, 10000);
        // Every page returns both rows, so the second page appends ann and bob again, giving four
        // rows.
        waitFor(() -> rows.size() == 4);
        assertEquals(Arrays.asList(ann, bob, ann, bob), ids(rows));
        // Page 2 reported no next page, so the footer shows its no-more text.
        assertTrue(!loader.hasNext());
        TextView footerText = root.findViewById(R.id.item_load_more_recycleview_tv);
        assertEquals(activity.getString(R.string.no_more), footerText.getText().toString());

        // a pull past the header refreshes: the first page again, alone; then nobody is left
        api.black(String.valueOf(ann), 0).execute();
        api.black(String.valueOf(bob), 0).execute();
        pull(ptr, 600);
        assertTrue(ptr.isRefreshing());
        // A refresh replaces the rows with the first page, which is now empty.
        waitFor(() -> rows.isEmpty());
        assertTrue(!ptr.isRefreshing());
        // With no rows, the status layout shows the empty-record text.
        assertTrue(root.findViewById(R.id.loading_status_layout).isShown());
        assertEquals(activity.getString(R.string.no_record), states.getStatusTv().getText().toString());
    }

    @Test
    public void theHeaderDotsKeepMovingWhileTheRefreshRuns() {
        FMPtrFrameLayout ptr = new FMPtrFrameLayout(activity);
        TextView content = new TextView(activity);
        ptr.addView(content, new FrameLayout.LayoutParams(-1, -1));
        ptr.setContentView(content);
        activity.setContentView(ptr);
        shadowOf(Looper.getMainLooper()).idle();
        pull(ptr, 600);
        assertTrue(ptr.isRefreshing());
        LoadingView dots = ptr.findViewById(R.id.layout_base_ptr_header_loading_view);
        // currentIndex is private, so it is read by reflection before and after the clock moves.
        int shown = ReflectionHelpers.getField(dots, "currentIndex");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // After 150 ms the index must have moved on by one, wrapping from 2 to 0.
        assertEquals((shown + 1) % 3, (int) ReflectionHelpers.getField(dots, "currentIndex"));
    }

    private static List<Object> ids(List<Map<String, Object>> rows) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            ids.add(row.get("userId"));
        }
        return ids;
    }

    static void pull(View view, int dy) {
        // Every event shares one timestamp; only the y positions change.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Moves in 50 px steps from y=50 to 50+dy; with dy=600, that is 13 moves ending at y=650.
        for (int y = 50; y <= 50 + dy; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifting the finger at the last position releases the pull, which starts the refresh once
        // it is past the header.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50 + dy, 0));
    }
}
