package com.garribex.live.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.R;
import com.garribex.live.presenter.store.ShopSearchPresenter;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.store.activity.GoodsDetailActivity;
import com.garribex.live.ui.store.activity.StoreActivity;
import com.garribex.live.ui.store.activity.StoreManagementActivity;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The shop's goods and their detail; the anchor's store: goods added from the cloud shop are listed, and the chosen ones go onto the room's shelf. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreJobsTest {

    @Test
    public void addedGoodsArePutIntoTheRoomsMiniShop() throws Exception {
        FreshApp.start();
        String anchor = Backend.signedIn("店主");
        List<String> published = new ArrayList<>();
        ShopSearchPresenter presenter = new ShopSearchPresenter(new ShopSearchPresenter.ShopSearchView() {
            public void onGoodsPublished(String goodsId) { published.add(goodsId); }
            public void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categories) { }
            public void showSearchHistory(List<String> history) { }
            public void setPresenter(BasePresenter p) { }
            public void setLoading(boolean loading) { }
            public <D> LifecycleTransformer<D> getLifecycleProvider() { return null; }
        });
        presenter.publishGoods("r1", "m1", "g1", "", "保温杯", "0", "39.9", "[]", "0.2");
        presenter.publishGoods("r1", "m1", "g2", "", "雨伞", "0", "19.9", "[]", "0.2");
        for (int i = 0; i < 100 && published.size() < 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }

        Screen screen = Screen.open(StoreManagementActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("tv_title: 保温杯") && texts.contains("tv_title: 雨伞"));
        RecyclerView list = (RecyclerView) screen.view("rv_StoreManagement");
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (((android.widget.TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString().equals("雨伞")) {
                row.itemView.findViewById(R.id.cb_select).performClick();
            }
        }
        screen.settle(300);
        screen.click("RL_AddShop");
        screen.settle(1500);

        assertEquals(List.of("g2"), Backend.record(anchor).get("shelfGoodsIds"));
        assertTrue(screen.activity().isFinishing());
    }

    @Test
    public void theShopListsItsGoodsAndOpensOnesDetail() throws Exception {
        FreshApp.start();
        Backend.seed();
        Backend.signedIn("逛店");
        Screen screen = Screen.open(StoreActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("跑车") && texts.contains("3000") && texts.contains("星光尾灯"));

        RecyclerView goods = (RecyclerView) screen.activity().findViewById(R.id.recyclerview);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.activity() instanceof GoodsDetailActivity && screen.texts().toString().contains("进场时的座驾"));
    }
}
