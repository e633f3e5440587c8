/*
 * Lists hosts that can be picked for a PK, loaded through a ListLoader backed by LivePKModel, and
 * reacts to the adapter's action callbacks. The hosts list is created once and shared by the model
 * and the PkHostAdapter, so whatever the loader puts into it shows up in the adapter. Adapter
 * callbacks either post a NamedFlag on the EventBus carrying this fragment's pkType or update the
 * selectable flag. When the adapter's countdown finishes, a Handler clears the selected host five
 * seconds later, but only if selectable is true when that message arrives. The arguments are the
 * pk type and pk time, set by newInstance and read in initViews.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.live.adapter4.PkHostAdapter;
import com.garribex.live.event.NamedFlag;
import com.garribex.live.ui.live.entity.LivePKHostEntity;
import com.garribex.live.ui.live.model.LivePKModel;
import com.levylin.lib.net.loader.ListLoader;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LivePkSelectionFrg extends BaseFragment implements PkHostAdapter.PkHostActionListener {

    @BindView(R.id.rv_pk_host_list)
    RecyclerView mRecyclerView;

    /**
     * The same list instance is passed to both PkHostAdapter and LivePKModel, which is how loaded
     * hosts reach the adapter.
     */
    ArrayList<LivePKHostEntity> hosts;
    PkHostAdapter adapter;
    String pkType;

    LivePKModel model;
    ListLoader listLoader;

    // 为true时，倒计时结束后清除选中的主播，默认值为false
    boolean selectable;
    /**
     * Created lazily on the first countdown finish; onDestroy clears its messages and sets it back
     * to null.
     */
    Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_pk_host_select;
    }

    private void readArguments() {
        if (getArguments() != null) {
            pkType = getArguments().getString("type");
        }
    }

    private void loadList() {
        // Needs hosts and pkType to be set already, which initViews does by calling readArguments
        // and creating the list first.
        model = new LivePKModel(hosts);
        model.setType(pkType);
        listLoader = new ListLoader(this, model);
        listLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        listLoader.load();
    }

    /**
     * pkTime goes to the adapter's constructor in initViews; type becomes pkType and is attached
     * to every posted NamedFlag.
     */
    public static LivePkSelectionFrg newInstance(String pkType, String pkTime) {
        Bundle args = new Bundle();
        args.putString("type", pkType);
        args.putString("pkTime", pkTime);
        LivePkSelectionFrg fragment = new LivePkSelectionFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing before initViews has created the adapter; otherwise it toggles item clicks and
     * rebinds every row.
     */
    public void refreshAdapter(boolean enable) {
        if (adapter != null) {
            adapter.setClickable(enable);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPkRequested() {
        // Posts a NamedFlag with this fragment's pkType and false; onPkStateReset posts the same
        // flag with true.
        EventBus.getDefault().post(new NamedFlag(pkType, false));
    }

    @Override
    public void onPkEnabledChanged(boolean pkEnabled) {
        // Only records the value; it takes effect when a pending countdown message is handled.
        selectable = pkEnabled;
    }

    @Override
    public void onPkStateReset() {
        EventBus.getDefault().post(new NamedFlag(pkType, true));
    }

    /**
     * 5秒本地倒计时，倒计时结束后把选中的主播释放掉
     */
    @Override
    public void onCountdownFinished() {
        if (handler == null) {
            // The no-argument Handler binds to the Looper of the thread calling this method, so
            // the message is handled on that thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // selectable is read when the message is delivered, not when it is sent, so a
                    // change during the five seconds decides whether the selection is cleared.
                    if (msg.what == -2 && selectable) {
                        adapter.setSelectedUserId("");
                        adapter.notifyDataSetChanged();
                    }
                }
            };
        }
        if (handler != null) {
            // Each call queues one more message and earlier ones are not removed, so two calls one
            // second apart lead to two clears, five and six seconds later.
            handler.sendEmptyMessageDelayed(-2, 5000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing every pending message stops a queued clear from touching the adapter after
            // the fragment is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // the invite's countdown ends with the list: an answered invite is not "not replied"
        if (adapter != null) adapter.cancelCountdown();
    }

    @Override
    protected void initViews(View view) {
        // pkType has to be read before loadList, and hosts has to exist before the adapter and the
        // model are built around it.
        readArguments();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hosts = new ArrayList<>();
        adapter = new PkHostAdapter(hosts, getArguments().getString("pkTime"));
        mRecyclerView.setAdapter(adapter);
        adapter.setActionListener(this);
        loadList();
    }

    public void clearSelection() {
        if (adapter != null) {
            // Sets the id to null, whereas the countdown path uses an empty string, and it does
            // not call notifyDataSetChanged, so rows keep their old look until something else
            // rebinds them.
            adapter.setSelectedUserId(null);
        }
    }
}
