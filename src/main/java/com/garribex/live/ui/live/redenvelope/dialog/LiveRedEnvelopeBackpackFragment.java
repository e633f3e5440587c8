/*
 * Shows the backpack page inside the red envelope dialog: a list of red packet records and a tip
 * line with totals. Each resume loads the records, either by refreshing an existing loader or by
 * building the adapter, model and list loader. A successful load passes the returned entity to the
 * tip. The return button asks the owning dialog to switch back to the gift page. The dialog
 * reference and the loader are both released in onDestroy.
 */
package com.garribex.live.ui.live.redenvelope.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.ui.home.signin.FontSizeHtmlTagHandler;
import com.garribex.live.ui.live.redenvelope.entity.PrizeRecordEntity;
import com.garribex.live.ui.live.redenvelope.entity.PrizeRecordModel;
import com.garribex.live.ui.live.redenvelope.entity.RedPacketEntity;
import com.levylin.lib.net.INetworkView;
import com.levylin.lib.net.loader.DataLoader;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;

public class LiveRedEnvelopeBackpackFragment extends BaseFragment
        implements INetworkView {
    @BindView(R.id.iv_live_red_envelope_backpack_return)
    ImageView ivLiveRedEnvelopeBackpackReturn;
    @BindView(R.id.tv_live_red_envelope_backpack_tip)
    TextView tvLiveRedEnvelopeBackpackTip;
    @BindView(R.id.rcv_live_red_envelope_backpack)
    RecyclerView rcvLiveRedEnvelopeBackpack;

    /**
     * Owning dialog, set by it before this page is shown and cleared on destroy; the return button
     * does nothing while it is null.
     */
    private LiveRedEnvelopeDialog dialog;

    /**
     * Assigned only through setDataLoader; while it stays null, each onResume builds a fresh
     * adapter and loader.
     */
    private DataLoader dataLoader;

    private void onReturnClicked(View v) {
        if (dialog != null) {
            dialog.showGift();
        }
    }

    private void showTip(int redPacketCount, int diamond) {
        // The counts are inserted into an HTML string resource, and the tag handler lets that
        // string carry font size markup.
        tvLiveRedEnvelopeBackpackTip.setText(
                HtmlCompat.fromHtml(getString(R.string.text_live_red_envelope_backpack_tip, redPacketCount, diamond),
                        HtmlCompat.FROM_HTML_MODE_LEGACY, null, new FontSizeHtmlTagHandler()));
    }

    public void setDialog(LiveRedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 获取列表数据
     */
    private void loadRecords() {
        // A loader already exists, so reloading reuses it instead of replacing the adapter.
        if (dataLoader != null) {
            dataLoader.onRefresh();
            return;
        }
        ArrayList<RedPacketEntity> redPacketEntities = new ArrayList<>();
        RedPacketAdapter adapter = new RedPacketAdapter(redPacketEntities);
        rcvLiveRedEnvelopeBackpack.setAdapter(adapter);
        // The adapter and the model are given the same list instance.
        PrizeRecordModel netModel = new PrizeRecordModel(redPacketEntities);
        BListLoader loader = new BListLoader(this, netModel);
        loader.setListViewHelper(new RecyclerViewHelper(rcvLiveRedEnvelopeBackpack));
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (isInit, resModel) ->
                showPrizeRecord(isInit, resModel));
        loader.load();
    }

    /**
     * 根据记录结果更新提示
     */
    private void showPrizeRecord(boolean isInit, ResModel resModel) {
        // The cast assumes the response data is a PrizeRecordEntity; a null entity leaves the tip
        // unchanged.
        PrizeRecordEntity entity = (PrizeRecordEntity) resModel.getData();
        if (entity == null) {
            return;
        }
        showTip(entity.getRedPacketCount(), entity.getRedPacketDiamondCount());
    }

    @Override
    public void destroyLoader() {
        if (dataLoader != null) {
            dataLoader.onDestroy();
            dataLoader = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the reference is dropped here, the dialog sets itself again each time it hands
        // out this fragment.
        dialog = null;
        destroyLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page reloads the records.
        loadRecords();
    }

    @Override
    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    protected void initViews(View view) {
        ivLiveRedEnvelopeBackpackReturn.setOnClickListener(this::onReturnClicked);
        // Adds 10 dp below each list item, converted to pixels with the application context.
        rcvLiveRedEnvelopeBackpack.addItemDecoration(new ItemOffsetDecoration(0, 0, 0,
                DensityUtils.dpToPx(LiveApplication.getInstance(), 10.0F)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_red_envelope_dialog_backpack;
    }
}
