/*
 * Shows a pull-to-refresh list of MyAttentionEntity records, for the viewer or for another user
 * named by an intent extra. initView reads the extras and picks the title and layout. It then
 * wires an AttentionAdapter, a MyAttentionModel built on the adapter's data list, and a
 * BListLoader that drives loading, the refresh frame and the state view, and starts the first
 * load. onResume asks the loader to refresh, so the list reloads whenever the screen returns to
 * the foreground. On the viewer's own list, the state view carries an action that opens the main
 * screen and closes this one.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.dicegame.event.EmptyModelR;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.adapter.AttentionAdapter;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;
import com.garribex.live.ui.mine.helper.MyFansLoadStateHelper;
import com.garribex.live.ui.mine.mvp.MyAttentionModel;
import com.garribex.live.utils.AppConfigUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyAttentionActivity extends BaseActivity {
    @BindView(R.id.fm_ptr_frame_layout_my_attention_activity) FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_my_attention_activity) RecyclerView mRecyclerView;
    /**
     * A boxed Boolean, but it is always set from getBooleanExtra with default false before it is
     * tested, so it is never null there.
     */
    Boolean isMine;
    /**
     * Overwritten by the f_uuid extra in initView; getStringExtra returns null when that extra is
     * absent, so the model can receive null rather than this empty default.
     */
    String friendUuid = "";
    AttentionAdapter adapter;

    private BListLoader<MyAttentionEntity, MyAttentionEntity.RecordsBean> loader;

    private void initView() {
        friendUuid = this.getIntent().getStringExtra("f_uuid");
        isMine = this.getIntent().getBooleanExtra("isMine", false);

        if (isMine) {
            titleBar.setTitle(getResources().getString(R.string.my_attention_text));
        } else {
            titleBar.setTitle(getResources().getString(R.string.title_my_attention));
        }

        // When the app's package name equals this fixed value, rows use a single column with 5dp
        // side padding, 10dp top padding and no bottom padding; any other package gets a
        // two-column grid with 10dp on every side.
        if ("com.galreren.live".equals(AppConfigUtils.packageName)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            mRecyclerView.setPadding(DensityUtils.dp2px(this, 5.0F), DensityUtils.dp2px(this, 10.0F),
                    DensityUtils.dp2px(this, 5.0F), 0);
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            mRecyclerView.setPadding(DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F),
                    DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F));
        }

        // The adapter must exist before the model, because the model is built on the adapter's
        // data list together with the friend id.
        adapter = new AttentionAdapter(new ArrayList<>(), getSupportFragmentManager());
        MyAttentionModel mMyAttentionModel = new MyAttentionModel(adapter.getData(), friendUuid);

        mRecyclerView.setAdapter(adapter);

        // Helpers are set before load() so they are in place for the first load.
        loader = new BListLoader<>(this, mMyAttentionModel);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        // Only the viewer's own list gets MyFansLoadStateHelper, with two string resources and
        // makeFriendListener; another user's list uses the plain LoadStateHelper.
        if (isMine) {
            MyFansLoadStateHelper loadStateHelper =
                    new MyFansLoadStateHelper(mFmPtrFrameLayout, R.string.empty_my_attention,
                            R.string.my_attention_text_2, makeFriendListener);
            loader.setLoadStateHelper(loadStateHelper);
        } else {
            LoadStateHelper loadStateHelper = new LoadStateHelper(mFmPtrFrameLayout);
            loader.setLoadStateHelper(loadStateHelper);
        }

        loader.load();
    }

    /**
     * Starts MainActivity with the make_friend argument, posts an EmptyModelR on the default
     * EventBus, then finishes so this screen leaves the back stack.
     */
    private View.OnClickListener makeFriendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MainActivity.start(MyAttentionActivity.this, "make_friend");
            EventBus.getDefault().post(new EmptyModelR());
            finish();
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    /**
     * onResume also runs right after onCreate, so the first appearance issues load followed by
     * manualRefresh; the null check covers a loader that initView has not created.
     */
    @Override protected void onResume() {
        super.onResume();
        if (loader != null) {
            loader.manualRefresh();
        }
    }
}
