/*
 * A live-room panel showing the anchor's avatar, name and editable description, a pull-to-refresh
 * activity list, a clarity choice and action buttons. bindRoom must run before the panel is used,
 * because it creates the presenter through reportSlide, picks host or viewer controls and starts
 * loading anchor info and activities. The presenter answers through showAnchorInfo, showActivities
 * and setLoading. Edits to the description are tracked against lastDesc, so saveDesc only sends a
 * changed, nonempty title, and only for hosts. Every button click posts CountHolder(2) on the
 * EventBus, and most also post an event naming the action.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrHandlerAdapter;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter4.ActivityAdapter;
import com.garribex.live.event.CountHolder;
import com.garribex.live.event.IndexHolder;
import com.garribex.live.event.IntHolder;
import com.garribex.live.presenter.LiveRoomPresenter3;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.live.dialog.LiveSettingDialog;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.ui.live.entity.AnchorInfoBean;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.utils.SimpleTextWatcher;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LiveActivityView extends RelativeLayout implements AnchorInfoView {
    @BindView(R.id.desc_edit)
    EditText descEdit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.btn_lottery)
    TextView tvLottery;
    @BindView(R.id.btn_lipstick)
    TextView tvLipstick;
    @BindView(R.id.cover)
    QiniuDraweeView cover;
    @BindView(R.id.refresh_layout)
    FMPtrFrameLayout refreshLayout;
    @BindView(R.id.btn_high)
    RadioButton btnHigh;
    @BindView(R.id.btn_fluent)
    RadioButton btnFluent;
    /**
     * Holds the description last loaded by showAnchorInfo or last read by saveDesc, and the text
     * watcher compares the edit box against it.
     */
    String lastDesc;
    boolean descChanged;
    boolean isHost = false;
    /**
     * Cleared once anchor info has been shown, so a host who is bound again does not reload it;
     * viewers reload on every bind.
     */
    boolean needAnchorInfo = true;
    LiveRoomPresenter3 presenter;
    LiveRoomEntity roomEntity;

    public LiveActivityView(Context context) {
        super(context);
        initView(context);
    }

    public LiveActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The presenter is created on the first call only, so the first-slide event is logged once per
     * view instance, while the slide-time event is logged on every bind.
     */
    private void reportSlide() {
        if (presenter == null) {
            presenter = new LiveRoomPresenter3(this);
            MobclickAgent.onEvent(getContext(), "live_first_slide");
        }
        MobclickAgent.onEvent(getContext(), "live_slide_time");
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_live_activity, this, true);
        ButterKnife.bind(this);
        // A stored clarity of 2 checks the high button; any other value, including the 1 stored by
        // the fluent handler, checks fluent.
        if (PrefsCache.getInstance().getClarityType() == 2L)
            btnHigh.setChecked(true);
        else
            btnFluent.setChecked(true);

        // Draws the activity list with a software layer instead of hardware acceleration.
        recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        descEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String text = descEdit.getText().toString();
                // Compared on every edit, so typing the text back to exactly lastDesc makes
                // descChanged false again.
                descChanged = !text.equals(lastDesc);
            }
        });
        // Ties the refresh layout to the list's scroll state; the refresh action itself is set in
        // bindRoom.
        new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView));
    }

    @Override
    public void showActivities(List<ActivityBean.ActivityListBean> list) {
        // Each call builds a new layout manager and adapter, so a new list fully replaces the old
        // one. refreshComplete also ends a pull-to-refresh that is in progress.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BaseQuickAdapter<ActivityBean.ActivityListBean, BaseViewHolder> adapter = new ActivityAdapter();
        refreshLayout.refreshComplete();
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
    }

    /**
     * Expects a non-null room. reportSlide runs first because every later branch calls the
     * presenter.
     */
    public void bindRoom(LiveRoomEntity room) {
        roomEntity = room;
        isHost = room.isHost();
        reportSlide();
        descEdit.setEnabled(isHost);
        // The host sees an editable description and no timer, clarity, lottery or lipstick
        // controls. A viewer gets those controls, with lottery and lipstick shown only when the
        // room has a nonempty URL for them.
        if (isHost) {
            findViewById(R.id.btn_timer).setVisibility(GONE);
            findViewById(R.id.clarity_group).setVisibility(GONE);
            tvLottery.setVisibility(GONE);
            tvLipstick.setVisibility(GONE);
            if (needAnchorInfo) presenter.loadAnchorInfo(roomEntity.getUserId());
        } else {
            findViewById(R.id.btn_timer).setVisibility(VISIBLE);
            findViewById(R.id.clarity_group).setVisibility(VISIBLE);
            tvLottery.setVisibility(TextUtils.isEmpty(roomEntity.getLotteryUrl()) ? GONE : VISIBLE);
            tvLipstick.setVisibility(TextUtils.isEmpty(roomEntity.getLipstickUrl()) ? GONE : VISIBLE);
            presenter.loadAnchorInfo(roomEntity.getUserId());
        }

        presenter.loadActivities();
        // The handler is replaced on each bind, so pulling to refresh reloads activities through
        // the current presenter.
        refreshLayout.setPtrHandler(new PtrHandlerAdapter() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadActivities();
            }
        });
    }

    /**
     * lastDesc is updated even when nothing is sent. Example: a host changes "Hi" to "Hello " →
     * desc "Hello" is sent and descChanged is reset. An empty or whitespace-only text is never
     * sent.
     */
    public void saveDesc() {
        String desc = descEdit.getText().toString().trim();
        lastDesc = desc;
        if (isHost && !TextUtils.isEmpty(desc) && descChanged) {
            presenter.updateRoomTitle(desc);
            descChanged = false;
        }
    }

    /**
     * The two clarity handlers store 2 for high or 1 for fluent and post an IntHolder with that
     * same value.
     */
    @OnClick
    void onClarityHighGroup() {
        PrefsCache.getInstance().setClarityType(2);
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IntHolder(2));
    }

    @OnClick
    void onClarityFluentGroup() {
        PrefsCache.getInstance().setClarityType(1);
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IntHolder(1));
    }

    /**
     * Share, danmu and shout post an IndexHolder carrying the clicked button's id, so one
     * subscriber can tell the actions apart, and each logs its own analytics event.
     */
    @OnClick
    void onClickShare(View view) {
        MobclickAgent.onEvent(getContext(), "live_room_share_click");
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IndexHolder(R.id.btn_share));
    }

    @OnClick
    void onClickDanmu(View view) {
        MobclickAgent.onEvent(getContext(), "live_room_danmu_click");
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IndexHolder(R.id.btn_danmu));
    }

    @OnClick
    void onClickHanhua(View view) {
        MobclickAgent.onEvent(getContext(), "live_room_shout_click");
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IndexHolder(R.id.btn_hanhua));
    }

    @OnClick
    void onClickLisptick(View view) {
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IndexHolder(R.id.btn_lipstick));
        MobclickAgent.onEvent(getContext(), "live_lipstick");
    }

    @OnClick
    void onClickLottery(View view) {
        EventBus.getDefault().post(new CountHolder(2));
        EventBus.getDefault().post(new IndexHolder(R.id.btn_lottery));
        MobclickAgent.onEvent(getContext(), "live_turntable");
    }

    /**
     * Passes the room from the last bindRoom to the dialog. The context is cast to
     * FragmentActivity, so this view must sit inside one.
     */
    @OnClick
    void onClickTools(View view) {
        EventBus.getDefault().post(new CountHolder(2));
        LiveSettingDialog settingDialog = new LiveSettingDialog();
        settingDialog.setRoom(roomEntity);
        settingDialog.show(
                ((FragmentActivity) getContext()).getSupportFragmentManager(), "LiveSettingDialog");
    }

    /**
     * presenter is null until bindRoom, hence the check before cancelling its pending requests.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) presenter.cancelRequests();
    }

    /**
     * Does nothing before bindRoom has created the presenter.
     */
    public void pause() {
        if (presenter != null) {
            presenter.onDisconnected();
        }
    }

    /**
     * Left empty because the presenter is created internally by reportSlide.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    /**
     * Only the end of loading is handled, by stopping the refresh indicator.
     */
    @Override
    public void setLoading(boolean loading) {
        if (!loading) refreshLayout.refreshComplete();
    }

    @Override
    public void showAnchorInfo(AnchorInfoBean.InfoBean info) {
        // Null info is ignored, which keeps the previous content and leaves needAnchorInfo true.
        if (info == null) return;
        cover.setUserImageUrl(info.getHead());
        String notice;
        if (TextUtils.isEmpty(info.getAnchorNotice())) {
            notice = LiveApplication.getInstance().getString(R.string.notice);
        } else {
            notice = info.getAnchorNotice();
        }
        // lastDesc is assigned before setText, so the watcher sees equal text and descChanged ends
        // up false after a load.
        lastDesc = notice;
        descEdit.setText(notice);
        name.setText(info.getNickname());
        needAnchorInfo = false;
    }


    /**
     * Gives the presenter a lifecycle transformer built for this view.
     */
    @Override
    public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
        return LifecycleProviders.createLifecycleProvider(this);
    }
}
