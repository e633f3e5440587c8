package com.garribex.live.ui.live;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.event.TextValue;
import com.garribex.live.presenter.LiveRoomPresenter3;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.view.PayView;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Sending a gift in a room, as the room's pay presenter does it: the balance drops, or a low one is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomGiftTest {
    private final List<String> balances = new CopyOnWriteArrayList<>();
    private final List<String> refusals = new CopyOnWriteArrayList<>();
    private Map<String, Object> wealth;

    @Subscribe
    public void on(TextValue wealth) {
        balances.add(wealth.getText());
    }

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        Backend.table("users").put("30001", new ConcurrentHashMap<>(Map.of("userId", "30001", "nickname", "Li Lei")));
        wealth = Backend.table("wealth");
        wealth.put("30001", 100);
        Backend.table("users").put("30002", new ConcurrentHashMap<>(Map.of("userId", "30002", "nickname", "Anchor", "roomNo", "30002")));
        Backend.table("tokens").put("token-30001", "30001");
        HeaderHelper.getInstance().setToken("token-30001");
        EventBus.getDefault().register(this);
    }

    @After
    public void leave() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void giftTakesTheBalanceAndALowBalanceIsRefused() {
        LiveRoomPresenter3 presenter = new LiveRoomPresenter3(new Room());
        // the room sends the chosen gift "1" (10 diamonds) to the anchor 30002
        presenter.createOrder("30001", "30002", "1", "", "");
        waitFor(() -> !balances.isEmpty());
        assertEquals("90", balances.get(0));
        assertEquals(90, wealth.get("30001"));

        wealth.put("30001", 5);
        presenter.createOrder("30001", "30002", "1", "", "");
        waitFor(() -> !refusals.isEmpty());
        assertEquals(1, balances.size());
        assertEquals(5, wealth.get("30001"));
    }


    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The room screen's side of the pay presenter: it records a refused order. */
    private class Room implements PayView {
        @Override
        public void onPayCancel() {
            refusals.add("refused");
        }

        @Override
        public void showPayInfo(String orderNum, String money, String diamond, String payChannelName, String payChannel) {
        }

        @Override
        public void showPayResult(PayChargeResult payChargeResult) {
        }

        @Override
        public void showPayError(String errMsg) {
        }

        @Override
        public void onPayStart() {
        }

        @Override
        public void showFollowState(boolean isFollow) {
        }

        @Override
        public void setPresenter(BasePresenter presenter) {
        }

        @Override
        public void setLoading(boolean loading) {
        }

        @Override
        public <D> LifecycleTransformer<D> getLifecycleProvider() {
            return null;
        }
    }
}
