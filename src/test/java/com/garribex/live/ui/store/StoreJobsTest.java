/*
 * Covers the shop and the anchor's store under Robolectric against the fake backend. Some tests
 * publish goods through ShopSearchPresenter or the cloud-shop search screen, then check what the
 * store management screen lists and what the backend stored for the shelf. Others seed the backend
 * and reach the shop through the mine page's daily task, then check the listing, the detail, the
 * purchase cost and the backpack. Each test starts its own fresh app, and the anchor tests sign in
 * the seeded user 100002 through signInTheSeededAnchor.
 */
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
import com.garribex.live.ui.store.activity.AnchorStoreActivity;
import com.garribex.live.ui.store.activity.GoodsDetailActivity;
import com.garribex.live.ui.store.activity.StoreActivity;
import com.garribex.live.ui.store.activity.StoreManagementActivity;
import com.garribex.live.ui.store.activity.AddLiveRoomMiniShopGoodsActivity;
import com.garribex.live.ui.store.activity.ShopSearchActivity;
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
        // A minimal view for the presenter: only onGoodsPublished does anything, collecting each
        // published goods id, and getLifecycleProvider returns null.
        ShopSearchPresenter presenter = new ShopSearchPresenter(new ShopSearchPresenter.ShopSearchView() {
            public void onGoodsPublished(String goodsId) { published.add(goodsId); }
            public void onCategoriesLoaded(List<CloudShopGoodsCategoryEntity> categories) { }
            public void showSearchHistory(List<String> history) { }
            public void setPresenter(BasePresenter p) { }
            public void setLoading(boolean loading) { }
            public <D> LifecycleTransformer<D> getLifecycleProvider() { return null; }
        });
        // Both goods go into room r1 and mini shop m1 with ids g1 and g2; g2 is the id the shelf
        // must hold at the end.
        presenter.publishGoods("r1", "m1", "g1", "", "保温杯", "0", "39.9", "[]", "0.2");
        presenter.publishGoods("r1", "m1", "g2", "", "雨伞", "0", "19.9", "[]", "0.2");
        // Each round advances the main looper by 100 ms and sleeps 50 ms of real time, for up to
        // 100 rounds, stopping once both publish callbacks have arrived; if they never do, the
        // screen checks below fail instead.
        for (int i = 0; i < 100 && published.size() < 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }

        Screen screen = Screen.open(StoreManagementActivity.class, null);
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("tv_title: 保温杯") && texts.contains("tv_title: 雨伞"));
        // both added goods are in the room's mini shop, ticked; the anchor unticks 保温杯 and keeps 雨伞 on the shelf
        RecyclerView list = (RecyclerView) screen.view("rv_StoreManagement");
        // Rows are matched by title rather than position, because the test fixes no order;
        // touching cb_select on 保温杯's row unticks it.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (((android.widget.TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString().equals("保温杯")) {
                screen.touch(row.itemView.findViewById(R.id.cb_select));
            }
        }
        screen.settle(300);
        screen.click("RL_AddShop");
        screen.settle(1500);

        // Only g2 is still ticked, so the shelf stored for the anchor must be exactly [g2], and
        // the management screen must be finishing after the add.
        assertEquals(List.of("g2"), Backend.record(anchor).get("shelfGoodsIds"));
        assertTrue(screen.activity().isFinishing());
    }

    @Test
    public void theShopListsItsGoodsAndOpensOnesDetail() throws Exception {
        FreshApp.start();
        Backend.seed();
        Backend.signedIn("逛店");
        // The seeded data supplies the goods and the daily tasks; the path goes through the mine
        // tab and the missions page, then the first task's button into StoreActivity.
        Screen screen = Screen.open(com.garribex.live.ui.home.activity.MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.settle(1500);
        screen.click("mMissionView");
        screen.settle(1500);
        // the daily task that sends the user shopping (jump type 9), the first button on screen
        screen.click("task_btn#1");
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, screen.activity() instanceof StoreActivity && texts.contains("跑车") && texts.contains("3000") && texts.contains("星光尾灯"));
        // one bar: the shop's own
        assertEquals(texts, 1, screen.texts().stream().filter(t -> t.startsWith("layout_actionbar_title_tv")).count());

        // The goods list is looked up on the activity by R.id.recyclerview, and its first adapter
        // row is touched to open the detail.
        RecyclerView goods = (RecyclerView) screen.activity().findViewById(R.id.recyclerview);
        screen.touch(goods.findViewHolderForAdapterPosition(0).itemView);
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.activity() instanceof GoodsDetailActivity && screen.texts().toString().contains("进场时的座驾"));
    }

    @Test
    public void goodsBoughtInTheShopCostTheirPriceAndAreWornFromTheBackpack() throws Exception {
        FreshApp.start();
        Backend.seed();
        String user = Backend.signedIn("买尾灯");
        // The wallet starts at 800, and the check below expects 300 left, so the taillight must
        // cost 500.
        Backend.table("wealth").put(user, 800);
        // The intent opens MainActivity directly on the mine tab, instead of clicking that tab as
        // the previous test does.
        Screen screen = Screen.open(com.garribex.live.ui.home.activity.MainActivity.class, new android.content.Intent().putExtra(com.garribex.live.ui.home.activity.MainActivity.EXTRA_TAB_ID, "mine"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("mMissionView");
        screen.settle(1500);
        screen.click("task_btn#1");
        screen.settle(1500);
        screen.tap("星光尾灯");
        screen.settle(1000);
        screen.click("buy");
        screen.click("android:button1");
        screen.settle(1500);
        // Three backs leave the goods detail, the store and the missions page, returning to the
        // mine page where the balance is read.
        screen.back();
        screen.back();
        screen.back();
        screen.settle(2500);
        assertTrue(screen.texts().toString(), screen.texts().contains("mOverageTv: 300 钻石"));
        // The backpack must list the bought item as already equipped.
        screen.click("view_backpack");
        screen.settle(1500);
        String texts = screen.texts().toString();
        assertTrue(texts, texts.contains("item_mine_props_status: 已装备") && texts.contains("item_mine_props_title: 星光尾灯"));
    }

    /** The seeded anchor 阿雅 (100002), whose cloud shop the seed holds, signed in on a fresh app. */
    private static void signInTheSeededAnchor() throws Exception {
        FreshApp.start();
        Backend.seed();
        Backend.table("tokens").put("tok-100002", "100002");
        Backend.signIn("100002");
    }

    @Test
    public void theAnchorsStoreOpenedByIntentShowsItsShopAndItsOrders() throws Exception {
        signInTheSeededAnchor();
        Screen screen = Screen.open(AnchorStoreActivity.class, null);
        screen.settle(1500);
        // Each expected entry is an exact "id: text" string, and containsAll needs every one of
        // them, so any single changed figure fails the test.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("mTvName: 阿雅", "mtv_on_num: 1", "mTvOverNum: 1", "mTvTotal: 20.88", "mTvUsable: 7.98")));
        screen.click("mtv_more");
        screen.settle(1500);
        String texts = screen.texts().toString();
        // The more link must lead to MyAnchorShopActivity, whose list places 口红 before 保温杯,
        // compared by position in the joined texts.
        assertTrue(texts, screen.activity() instanceof com.garribex.live.ui.mine.MyAnchorShopActivity && texts.contains("tvAccumulated: 20.88")
                && texts.indexOf("tv_goods_title: 口红") < texts.indexOf("tv_goods_title: 保温杯"));
    }

    @Test
    public void theAnchorSearchesTheCloudShopAndAddsAGoodsToTheStore() throws Exception {
        signInTheSeededAnchor();
        // The session's room number is set to the anchor's id before any store screen opens.
        com.garribex.live.session.UserSession.getInstance().getUserInfo().setRoomNo("100002");
        Backend.loadAppConfig();
        // the store's 添加商品, then the add-goods page's search bar above its categories and goods
        Screen screen = Screen.open(AnchorStoreActivity.class, null);
        screen.settle(1500);
        screen.click("btn_add_shop");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof AddLiveRoomMiniShopGoodsActivity && screen.texts().contains("tv_content: 美妆"));
        screen.click("tv_search");
        screen.settle(500);
        assertTrue(screen.activity() instanceof ShopSearchActivity);
        screen.type("editContent", "杯");
        screen.ime("editContent");
        screen.settle(1500);
        String texts = screen.texts().toString();
        // The keyword 杯 must find 保温杯 and leave 香薰蜡烛 out.
        assertTrue(texts, texts.contains("保温杯") && !texts.contains("香薰蜡烛"));

        screen.click("iv_item_shop_search_anchor");
        // Confirming the dialog must store the goods under a roomNo/goodsId key, here 100002/g1.
        screen.click("android:button1");
        screen.settle(1500);
        assertTrue(Backend.table("anchor_goods").containsKey("100002/g1"));
        // back on the store, the added goods counts as listed in the shop
        screen.back();
        // Two backs leave the search screen and the add-goods screen, returning to
        // AnchorStoreActivity.
        screen.back();
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.activity() instanceof AnchorStoreActivity
                && screen.texts().containsAll(List.of("mTvShop: 已上架1件商品", "mTvShopNumber: 我的小店(1)")));
        // A newly opened management screen must also list 保温杯.
        Screen store = Screen.open(StoreManagementActivity.class, null);
        store.settle(1500);
        assertTrue(store.texts().toString(), store.texts().toString().contains("tv_title: 保温杯"));
    }
}
