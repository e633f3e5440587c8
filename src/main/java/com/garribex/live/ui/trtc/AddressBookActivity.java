/*
 * Shows four tabs in a ViewPager2 linked to a custom tab layout: address book, public numbers,
 * followed users and fans. The activity can open at a chosen tab through the "page" intent extra.
 * onCreate reads that extra before initView builds the pager. The jump to the chosen tab is posted
 * so that it runs after the adapter is attached. onDestroy detaches the tab layout from the pager.
 */
package com.garribex.live.ui.trtc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.widget.pager.FragmentListAdapter;
import com.garribex.live.R;
import com.garribex.live.enums.PAGETYPE;
import com.garribex.live.ui.mine.fragment.MineFansAndAttentionFrg;
import com.garribex.live.ui.trtc.fragment.AddressBookFragment;
import com.garribex.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity {

    @BindView(R.id.tl_find)
    MyTabLayout mTabLayout;
    @BindView(R.id.vp_find)
    ViewPager2 mViewPager;

    private FragmentListAdapter adapter;
    private int initialPage;

    /**
     * 打开页面
     *
     * @param context
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AddressBookActivity.class));
    }

    /**
     * 打开到指定的页面
     *
     * @param context
     * @param page
     */
    public static void launchAtPage(Context context, int page) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        // The page index must be 0 to 3 to match the fragment order in initView, and the key must
        // match the one onCreate reads.
        intent.putExtra("page", page);
        context.startActivity(intent);
    }


    private void initView() {
        titleBar.setTitle(getResources().getString(R.string.live_trtc_address_book));
        List<Fragment> fragments = new ArrayList<>();
        // Both address book tabs use the same fragment class, told apart by the argument 0 or 3.
        fragments.add(AddressBookFragment.newInstance(0));
        fragments.add(AddressBookFragment.newInstance(3));
        fragments.add(MineFansAndAttentionFrg.Companion.newInstance(PAGETYPE.ATTENTION));
        fragments.add(MineFansAndAttentionFrg.Companion.newInstance(PAGETYPE.FANS));
        adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        mTabLayout.setTabIndicatorRes(R.drawable.shape_7_main_indicator);
        mViewPager.setAdapter(adapter);
        // Posting runs the jump after the pager has its adapter. The false argument skips the
        // scroll animation, so launchAtPage(ctx, 3) opens straight on the fans tab.
        mViewPager.post(() -> selectInitialPage());
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(1);
        // Titles are added in the same order as the fragments, so title i labels fragment i.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.live_address_book));
        titles.add(getString(R.string.public_number));
        titles.add(getString(R.string.my_concern));
        titles.add(getString(R.string.fans));
        mTabLayout.setTitle(titles);
    }

    private void selectInitialPage() {
        mViewPager.setCurrentItem(initialPage, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_address_book_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the first tab when the activity is started through launch(), which sets no
        // extra.
        initialPage = getIntent().getIntExtra("page", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind in the view binding sets this field to null, so it is checked before use.
        if (mTabLayout != null) {
            mTabLayout.detachViewPager();
        }
    }
}
