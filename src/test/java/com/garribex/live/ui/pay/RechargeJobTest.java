package com.garribex.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.api.ApiManager;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.mine.entity.AccountEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** Recharge: a diamond package paid by WeChat makes an order; WeChat's answer is unpaid, so no diamonds come. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RechargeJobTest {

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void rechargeOrderStaysUnpaid() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.signedIn("充值");
        // The app's WeChat app id, which the backend's pay answer names (static: other tests set their own)
        com.brivirix.config.AppConfig.setWeixinConfig("wx-live", "wx-live", "");
        AccountEntity account = ApiManager.getInstance().getOrderApi().getGoodsList("MAHUA").execute().body().getData();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayDialogFragment dialog = PayDialogFragment.newInstance(account.getGoodsList().get(1), account.getChannelList(), "");
        dialog.show(host.getSupportFragmentManager(), "PayDialogFragment");
        idle(2);

        RecyclerView types = dialog.getDialog().findViewById(com.garribex.live.R.id.act_pay_type_lv);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent answer = null;
        for (int i = 0; i < 200 && answer == null; i++) {
            idle(1);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith("WXPayEntryActivity")) answer = next;
            }
        }
        Robolectric.buildActivity(com.garremex.live.wxapi.WXPayEntryActivity.class, answer).setup();
        idle(3);

        Map<?, ?> order = (Map<?, ?>) Backend.table("recharge_orders").values().stream()
                .filter(o -> user.equals(((Map<?, ?>) o).get("userId"))).findFirst().get();
        assertEquals("d30", order.get("goodsId"));
        assertEquals(false, order.get("paid"));
        assertNull(Backend.table("wealth").get(user));
        assertFalse(dialog.isAdded());
    }
}
