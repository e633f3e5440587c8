/*
 * Shows a detail page for one shop item received as a Parcelable under "key_data". It fills in the
 * name, level name, price, days, description, rating and a level badge, and sets up a two-page
 * banner with a two-dot page indicator. It sends analytics events when the page opens, on each
 * stop if buy has not been clicked, and on buy. Buy hands the goods id to the presenter; send
 * opens a user-search dialog for the item.
 */
package com.garribex.live.ui.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.store.callback.GoodsView;
import com.garribex.live.presenter.store.GoodsPurchasePresenter;
import com.garribex.live.ui.store.dialog.SearchUserDialog;
import com.garribex.live.ui.store.entity.GoodsEntity;
import com.garribex.live.widget.BannerViewPager;
import com.garribex.live.widget.StarRatingBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity implements GoodsView {

    @BindView(R.id.viewPager)
    BannerViewPager viewPager;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.leftTopIcon)
    ImageView leftTopIcon;
    @BindView(R.id.ratingBar)
    StarRatingBar ratingBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.send)
    TextView send;

    private GoodsPurchasePresenter presenter;
    private GoodsEntity.ShopListBean shopItem;

    /**
     * Once set, it stays true for the life of the activity and suppresses the no-pay event on
     * every later stop.
     */
    boolean buyClicked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商城详情页");
        titleBar.setBackgroundColor(Color.WHITE);
        // Every later line reads from shopItem, so the extra must be present.
        shopItem = getIntent().getParcelableExtra("key_data");
        name.setText(shopItem.getName());
        title.setText(shopItem.getLevelName());
        // Prefixing "" turns the number into text, so TextView.setText(CharSequence) is used
        // instead of the int overload that expects a resource id.
        price.setText("" + shopItem.getPrice());
        day.setText(shopItem.getDays() + "天");
        desc.setText(shopItem.getIntroduction());
        ratingBar.setRating(shopItem.getRareLevel());

        // Levels 0 to 3 each pick a badge drawable; any other level leaves leftTopIcon with the
        // image the layout gives it.
        switch (shopItem.getLevel()) {
            case 0:
                leftTopIcon.setImageResource(R.drawable.shape_normal);

                break;

            case 1:
                leftTopIcon.setImageResource(R.drawable.shape_silver);
                break;

            case 2:
                leftTopIcon.setImageResource(R.drawable.shape_gold);
                break;
            case 3:
                leftTopIcon.setImageResource(R.drawable.shape_diamond);
                break;
        }
        viewPager.setBannerProvider(new BannerViewPager.BannerProvider()
        {
            // Position 1 gets the static image and every other position, in practice 0, the
            // dynamic one.
            @Override public String getBannerUrl(int position)
            {
                if (position == 1)
                    return shopItem.getStaticUrl();
                return shopItem.getDynamicUrl();
            }

            @Override public int size()
            {
                return 2;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Even positions light the left dot and odd positions the right, so page 0 maps to
                // left and page 1 to right. The modulo keeps this mapping even if the pager
                // reports positions above 1.
                if (position % 2 == 0)
                {
                    left.setImageResource(R.drawable.dot_yellow);

                    right.setImageResource(R.drawable.dot_gray);
                }
                else
                {
                    right.setImageResource(R.drawable.dot_yellow);

                    left.setImageResource(R.drawable.dot_gray);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        presenter = new GoodsPurchasePresenter(this);

        // The goods id is sent as text under "ID", the same key the no-pay event uses in onStop.
        HashMap<String,String> map = new HashMap<>();
        map.put("ID",""+shopItem.getGoodsId());
        MobclickAgent.onEvent(this,"shop_detail",map);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // onStop runs each time the screen leaves the foreground, so the no-pay event can be sent
        // more than once per visit.
        if (!buyClicked)
        {
            HashMap<String,String> map = new HashMap<>();
            map.put("ID",""+shopItem.getGoodsId());
            MobclickAgent.onEvent(this,"shop_no_pay",map);
        }
    }

    @OnClick
    public void onViewClicked() {
        // The flag is set before the presenter call, so a stop triggered by the purchase flow does
        // not log a no-pay event.
        buyClicked = true;
        presenter.askEquipAfterPurchase(this, "" + shopItem.getGoodsId());

        MobclickAgent.onEvent(this, "goods_buy_now");
    }

    @OnClick
    public void onSendClick()
    {
        // The goods id is passed to the dialog through setRoomId as a string.
        new SearchUserDialog(this)
                .setRoomId(String.valueOf(shopItem.getGoodsId()))
                .show();
    }
}
