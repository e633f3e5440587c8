/*
 * Base for the attention pages, owning a pull-to-refresh frame and a RecyclerView. It registers
 * with the default EventBus when the view is created and unregisters in onDestroy. Account,
 * attention and ToggleText events only set needsRefresh; the next onResume clears the flag and
 * calls refreshData, so reloads wait until the page is resumed. Subclasses supply loadData, which
 * runs once right after initView, and refreshData.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;
import com.garribex.live.community.model.SelectableLabel;
import com.garribex.live.dicegame.event.EmptyModelB;
import com.garribex.live.event.ToggleText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAttentionFragment extends BaseFragment {

    @BindView(R.id.ptr_attention)
    FMPtrFrameLayout ptrAttention;
    @BindView(R.id.rcv_attention)
    RecyclerView rcvAttention;
    private View emptyView;
    /**
     * Protected so subclasses can consume it on other triggers. It is always reset to false before
     * refreshData runs, so each event batch causes one reload.
     */
    protected boolean needsRefresh = false;

    @Subscribe
    public void onAccountChangeEvent(EmptyModelB emptyModelB) {
        needsRefresh = true;
    }

    /**
     * Delivered on the main thread; the other two subscribers use the default posting-thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(SelectableLabel event) {
        needsRefresh = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_attention;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(ToggleText event) {
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            refreshData();
        }
    }

    @Override
    protected void onViewCreated(View view) {
        // Registering before loadData means that events posted during the first load still mark
        // the page stale.
        EventBus.getDefault().register(this);
        initView();
        loadData();
    }

    protected abstract void loadData();

    protected abstract void refreshData();

    protected void initView() {
    }

    /**
     * Inflates the empty view once and reuses it, rewriting its title and message from the given
     * string resources. It detaches the view from any previous parent so the caller can attach it
     * again.
     */
    protected View showEmptyView(int title, int message) {
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), R.layout.layout_recommend_host_empty, null);
        }

        TextView tv_empty_title = emptyView.findViewById(R.id.tv_empty_title);
        tv_empty_title.setText(title);
        TextView tv_empty_message = emptyView.findViewById(R.id.tv_empty_message);
        tv_empty_message.setText(message);

        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        return emptyView;
    }

}
