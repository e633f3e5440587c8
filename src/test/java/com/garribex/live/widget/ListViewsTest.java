/*
 * Robolectric tests that place list widgets on a bare Activity opened through Screen, then check
 * what they show and what their listeners receive. The widgets are the recharge goods adapter
 * inside a RecyclerView, the wish pool view, and the channel selection dialog. The goods and
 * channel helpers build the entity rows. Calling settle after attaching lets the RecyclerView lay
 * out, so findViewByPosition returns real rows.
 */
package com.garribex.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.liveim.event.EventWishPool;
import com.garribex.live.R;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.entity.LiveChannelEntity;
import com.garribex.live.widget.createLive.ChannelSelectDialog;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.widget.adapter.AccountGoodsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The list widgets show their data and hand the user's choice back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ListViewsTest {

    private Screen screen;
    private Activity page;

    @Before
    public void openAPage() throws Exception {
        FreshApp.start();
        // A plain Activity with a null intent is enough to host the widgets.
        screen = Screen.open(Activity.class, null);
        page = screen.activity();
    }

    private static AccountEntity.GoodsListBean goods(String mode, String value, String amount) {
        AccountEntity.GoodsListBean bean = new AccountEntity.GoodsListBean();
        bean.setRechargeMode(mode);
        bean.setPayGoodsValue(value);
        bean.setPayGoodsAmont(amount);
        return bean;
    }

    @Test
    public void rechargeGoodsClampTheCustomAmountAndReportTheChoice() {
        List<AccountEntity.GoodsListBean> list = new ArrayList<>();
        // A system item worth 600 for an amount of 6, then a custom item whose value and amount
        // start empty.
        list.add(goods(AccountEntity.GoodsListBean.ITEM_SYSTEM, "600", "6"));
        AccountEntity.GoodsListBean custom = goods(AccountEntity.GoodsListBean.ITEM_CUSTOMER, "", "");
        list.add(custom);
        AccountGoodsAdapter adapter = new AccountGoodsAdapter(page, list, new HashSet<>());
        // A one-element array lets the listener lambda record the position it was handed.
        final int[] chosen = {-1};
        adapter.setListener((position, bean) -> chosen[0] = position);
        RecyclerView rv = new RecyclerView(page);
        rv.setLayoutManager(new LinearLayoutManager(page));
        rv.setAdapter(adapter);
        page.setContentView(rv);
        // Without this layout pass, findViewByPosition below would find no row.
        screen.settle(0);

        View customRow = rv.getLayoutManager().findViewByPosition(1);
        screen.type("et_custom_account", "500");
        // 500 is clamped to 200 in the field. The count shows 20000, the same hundredfold as the
        // system row's 6 to 600.
        assertEquals("200", ((EditText) customRow.findViewById(R.id.et_custom_account)).getText().toString());
        assertEquals("20000", ((TextView) customRow.findViewById(R.id.tv_custom_count)).getText().toString());
        // The custom bean itself takes the computed value, not only the row's text.
        assertEquals("20000", custom.getPayGoodsValue());
        // Typing into the custom row reports position 1 to the listener.
        assertEquals(1, chosen[0]);
    }

    @Test
    public void wishPoolShowsPushedProgressAndOpensOnTap() {
        WishPoolView pool = new WishPoolView(page);
        page.setContentView(pool);
        WishBuild wish = new WishBuild();
        wish.setId(7);
        wish.setGiftCount(1);
        wish.setTotalCount(5);
        final boolean[] opened = new boolean[1];
        // The listener records whether the tapped view was the wish picture.
        pool.setOnclick(v -> opened[0] = v.getId() == R.id.item_wish_pic_iv);
        pool.setWish(Collections.singletonList(wish));
        // Setting a non-empty wish list makes the pool visible and shows the count as
        // giftCount/totalCount, here 1/5.
        assertEquals(View.VISIBLE, pool.getVisibility());
        assertEquals("1/5", ((TextView) pool.findViewById(R.id.item_wish_progress_tv)).getText().toString());

        // The pushed event carries the same id 7, and its counts replace the shown progress with
        // 3/5.
        pool.setEvent(new EventWishPool("{\"id\":7,\"giftCount\":3,\"totalCount\":5}"));
        assertEquals("3/5", ((TextView) pool.findViewById(R.id.item_wish_progress_tv)).getText().toString());
        screen.touch(pool.findViewById(R.id.item_wish_pic_iv));
        assertTrue(opened[0]);
    }

    private static LiveChannelEntity channel(int type, String name) {
        LiveChannelEntity c = new LiveChannelEntity();
        c.setType(type);
        c.setName(name);
        return c;
    }

    @Test
    public void channelDialogMarksTheCurrentChannelAndHandsTheTapBack() {
        ArrayList<LiveChannelEntity> channels = new ArrayList<>();
        channels.add(channel(1, "Game"));
        channels.add(channel(2, "Chat"));
        // The dialog gets the channels and the current type 2, and setSelectedType(2) marks the
        // Chat row.
        ChannelSelectDialog dialog = new ChannelSelectDialog(page, channels, 2);
        final int[] tapped = {-1};
        dialog.addItemTouchListener((adapter, view, position) -> tapped[0] = position);
        dialog.setSelectedType(2);
        RecyclerView rv = dialog.findViewById(R.id.rv_dialog_channel_select_list);
        screen.settle(0);
        View game = rv.getLayoutManager().findViewByPosition(0);
        View chat = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("Game", ((TextView) game.findViewById(R.id.dialog_channel_item_name)).getText().toString());
        // Only the row whose type matches the selection shows the select mark; Game stays GONE.
        assertEquals(View.GONE, game.findViewById(R.id.dialog_channel_item_select).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.dialog_channel_item_select).getVisibility());
        screen.touch(game.findViewById(R.id.rl_dialog_channel_item));
        // Tapping the Game row hands position 0 to the item listener.
        assertEquals(0, tapped[0]);
    }
}
