/*
 * Shows the user's income summary: a single ReceiveGiftFragment page in a ViewPager, a static hint
 * and icons, and the total fetched through MyIncomeModel. initView runs first so the pager and
 * views are set up before the loader's callback writes to them.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.widget.pager.TabFragmentAdapter;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;
import com.garribex.live.ui.mine.fragment.ReceiveGiftFragment;
import com.garribex.live.ui.mine.mvp.MyIncomeModel;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.f_hint)
    TextView mhintTv;
    @BindView(R.id.f_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.f_view_page)
    ViewPager mViewPager;
    @BindView(R.id.f_withdraw_btn)
    TextView mWithDrawBtn;
    @BindView(R.id.f_icon)
    ImageView mIconIv;
    @BindView(R.id.f_income_scroll_title)
    TextView tvIncomeTitle;
    @BindView(R.id.f_income_scroll_icon)
    ImageView ivIncomeIcon;

    public static void start(Context c) {
        c.startActivity(new Intent(c, MyIncomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadIncome();
    }

    private void loadIncome() {
        MyIncomeModel model = new MyIncomeModel();
        // BDataLoader delivers a ResModel wrapping MyIncomeEntity; its load-state helper covers
        // contentView, which is inherited from BaseActivity.
        DataLoader incomeLoader = new BDataLoader<>(this, model);
        incomeLoader.setLoadStateHelper(new LoadStateHelper(contentView));
        incomeLoader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<MyIncomeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<MyIncomeEntity> data) {
                MyIncomeEntity entity = data.getData();
                // A response without data leaves the withdraw button's text unchanged.
                if (entity == null) {
                    return;
                }
                String total = NumberFormatUtils.format(entity.getTotal(), 0);
                // Package check whose result does not affect the displayed total
                "com.example.live".equals(AppConfigUtils.packageName);
                // The formatted total, not a fixed label, becomes the withdraw button's text.
                mWithDrawBtn.setText(total);
            }
        });
        // Loading starts only after the success listener is attached, so the first result reaches
        // it.
        incomeLoader.load();
    }

    private void initView() {
        ivIncomeIcon.setImageResource(R.drawable.ic_income_icon);
        // Only one page is registered, so the pager holds a single fragment titled my_income_text.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReceiveGiftFragment());
        List<String> titles = new ArrayList<>();
        titles.add(MyIncomeActivity.this.getString(R.string.my_income_text));
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentAdapter);
        // The tab layout is linked to the pager and then hidden, so with one page no tab row
        // shows.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(View.GONE);
        mIconIv.setImageResource(R.drawable.ic_icon_iv);
        mhintTv.setText(getResources().getString(R.string.mhint_tv));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_income;
    }
}
