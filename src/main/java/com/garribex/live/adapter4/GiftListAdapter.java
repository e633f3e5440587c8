/*
 * Shows gifts in two layouts, effect gifts (type 11) and goods (type 12), keeps one selected
 * position and reflects each gift's download state. The constructor registers one shared download
 * listener per gift with GiftManager, keyed by goods id and mode. Its callbacks write a state code
 * onto the matching GiftEntity and redraw that row, and bindNormalItem turns the code into
 * download and loading indicators. A tap reads the row position stored on the view, moves the
 * selection and notifies the external listener. Listeners are cleared on detach or through
 * cancelDownloads.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.event.GiftHolder;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.widget.QiniuDraweeView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GiftListAdapter extends BaseMultiItemQuickAdapter<GiftEntity, BaseViewHolder> implements View.OnClickListener {

	/**
	 * -1 means no gift is selected; convert compares this value with each row's adapter position
	 * to draw the highlight.
	 */
	int selectedPosition = -1; // 选择礼物索引值 默认-1
	private OnItemClickListener clickListener;
	/**
	 * Each callback finds the row by goods id. The state codes are 3 while downloading, -1 after a
	 * failure and -3 when done.
	 */
	private GiftManager.GiftDownloadListener downloadListener = new GiftManager.GiftDownloadListener() {
		@Override
		public void onProgress(String id, long read, long count) {
			updateDownloadState(id, 3);
		}

		@Override
		public void onError(String id) {
			LogUtils.d("GiftInfo", id + "-fail");
			updateDownloadState(id, -1);
			ToastUtils.showFail2(R.string.gift_download_failed);
		}

		@Override
		public void onComplete(String id) {
			LogUtils.d("GiftInfo", id);
			// Once a download completes, this listener is unregistered for that gift in the
			// current mode.
			updateDownloadState(id, -3);
			GiftManager.getInstance(LiveApplication.getInstance().getApplicationContext())
					.removeListener(id, mode);
		}

		private void updateDownloadState(String id, int state) {
			// Only the first row whose goods id equals id is updated. Null rows are skipped, and
			// nothing changes if no row matches.
			int index = 0;
			for (; index < getData().size(); index++) {
				if (getData().get(index) == null || !TextUtils.equals(getData().get(index).getGoodsId(), id)) {
					continue;
				}
				getData().get(index).setDownloadState(state);
				// If the updated gift is the selected one, it is also posted on the EventBus
				// wrapped in a GiftHolder.
				if (selectedPosition == index) {
					EventBus.getDefault().post(new GiftHolder(getData().get(index)));
				}
				notifyItemChanged(index);
				break;
			}
		}
	};

	/**
	 * Passed to GiftManager with each goods id; a value of -1 also makes normal items show their
	 * goods count.
	 */
	int mode;

	public GiftListAdapter(List<GiftEntity> data, int mode) {
		super(data);
		addItemType(11, R.layout.item_new_gift_effect);
		addItemType(12, R.layout.item_new_gift_normal);
		this.mode = mode;
		// data must be non-null because it is iterated here; null entries get no listener.
		for (GiftEntity gift : data) {
			if (gift == null) {
				continue;
			}
			GiftManager.getInstance(LiveApplication.getInstance().getApplicationContext())
					.addListener(gift.getGoodsId(), mode, downloadListener);
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, GiftEntity item) {
		// A null entry keeps its grid slot but is drawn invisible.
		if (item == null) {
			helper.itemView.setVisibility(View.INVISIBLE);
			return;
		}

		helper.itemView.setVisibility(View.VISIBLE);
		if (selectedPosition == helper.getAdapterPosition()) {
			helper.setBackgroundResource(R.id.forward, R.drawable.bg_new_gift_selected);
		} else {
			helper.setBackgroundResource(R.id.forward, 0);
		}
		helper.itemView.setOnClickListener(this);
		// Both the entity and the bound position are stored on the row view; onClick reads the
		// position back from the tag keyed by R.id.gift_icon.
		helper.itemView.setTag(item);
		helper.itemView.setTag(R.id.gift_icon, helper.getAdapterPosition());
		helper.setText(R.id.gift_name, item.getName());

		switch (item.getItemType()) {
		case 12:
			bindGoodsItem(helper, item);
			break;
		case 11:
			bindEffectItem(helper, item);
			break;
		default:
			break;
		}
	}

	private void bindEffectItem(BaseViewHolder helper, GiftEntity item) {
		// An effectType of -2 marks a locked effect gift, drawn with a lock icon instead of its
		// price and image.
		if (item.getEffectType() != -2) {
			bindNormalItem(helper, item);
		} else {
			bindLockedItem(helper);
		}
	}

	private void bindNormalItem(BaseViewHolder helper, GiftEntity item) {
		helper.setGone(R.id.gift_price, false).setGone(R.id.lock_hint, true).setGone(R.id.loading, false)
				.setGone(R.id.gift_count, false).setGone(R.id.gift_cover, false).setTextColor(R.id.gift_name, ContextCompat.getColor(
						LiveApplication.getInstance(), R.color.white));
		String price = item.getPrice();
		// A price of "免费", "0" or an empty price all show "免费"; any other text is shown as is. The
		// count view is visible only when mode is -1.
		helper.setText(R.id.gift_price,
				TextUtils.equals(item.getPrice(), "免费") || TextUtils.equals(item.getPrice(), "0")
						|| TextUtils.isEmpty(item.getPrice())
						? "免费"
						: price).setGone(R.id.gift_cover, false).setGone(R.id.gift_count, !(mode == -1))
				.setText(R.id.gift_count, mode == -1 ? item.getGoodsCount() : "");
		TextView content = helper.getView(R.id.gift_label);
		String giftLabel = item.getGiftLabel();
		content.setText(giftLabel);
		if (!TextUtils.isEmpty(giftLabel)) {
			content.setVisibility(View.VISIBLE);
			// The label background is picked by text length: one, two and three characters each
			// get their own drawable, and longer labels share the fourth. For example, a
			// two-character label uses bg_new_gift_label_2.
			if (giftLabel.length() == 1) {
				content.setBackgroundResource(R.drawable.bg_new_gift_label_1);
			} else if (giftLabel.length() == 2) {
				content.setBackgroundResource(R.drawable.bg_new_gift_label_2);
			} else if (giftLabel.length() == 3) {
				content.setBackgroundResource(R.drawable.bg_new_gift_label_3);
			} else {
				content.setBackgroundResource(R.drawable.bg_new_gift_label_4);
			}
		} else {
			content.setVisibility(View.GONE);
		}
		helper.setGone(R.id.gift_cover, true);
		QiniuDraweeView icon = helper.getView(R.id.gift_icon);
		icon.setAutoPlayAnimation(true);
		icon.getHierarchy().setPlaceholderImage(null);
		icon.setQiniuImageUrl(item.getImgUrl());
		ViewGroup.LayoutParams iconLp = icon.getLayoutParams();
		// The size is reset to 43 dp on every bind because bindLockedItem shrinks the same
		// recycled icon to 30 by 32 dp.
		iconLp.width = DensityUtils.dp2px(LiveApplication.getInstance(), 43.0f);
		iconLp.height = DensityUtils.dp2px(LiveApplication.getInstance(), 43.0f);
		icon.setLayoutParams(iconLp);
		helper.itemView.setClickable(true);
		// The tint is cleared first so that the dimming left by a failed row does not carry over
		// to a recycled view.
		icon.clearColorFilter();
		// -3 hides both indicators, 3 shows only the loading view, and -1 shows the download view
		// and dims the icon. Any other code hides both.
		if (item.getDownloadState() == -3) {
			helper.setGone(R.id.download, true);
			helper.setGone(R.id.loading, true);
		} else if (item.getDownloadState() == 3) {
			helper.setGone(R.id.download, true);
			helper.setGone(R.id.loading, false);
		} else if (item.getDownloadState() == -1) {
			helper.setGone(R.id.download, false);
			helper.setGone(R.id.loading, true);
			icon.setColorFilter(getContext().getResources().getColor(R.color.b1_alpha_30));
		}else{
			helper.setGone(R.id.download, true);
			helper.setGone(R.id.loading, true);
		}
	}

	private void bindLockedItem(BaseViewHolder helper) {
		helper.setGone(R.id.gift_price, true).setGone(R.id.lock_hint, false)
				.setGone(R.id.loading, true).setGone(R.id.gift_count, true).setGone(R.id.gift_cover, true).setText(
				R.id.lock_hint, LiveApplication.getInstance().getString(R.string.label_gift_locked))
				.setTextColor(R.id.gift_name, ContextCompat.getColor(LiveApplication.getInstance(), R.color.main_theme));
		QiniuDraweeView icon = helper.getView(R.id.gift_icon);
		ViewGroup.LayoutParams iconLp = icon.getLayoutParams();
		iconLp.width = DensityUtils.dp2px(LiveApplication.getInstance(), 30f);
		iconLp.height = DensityUtils.dp2px(LiveApplication.getInstance(), 32f);
		icon.setLayoutParams(iconLp);
		icon.setImageFromResource(R.drawable.icon_lock_large);
	}

	private void bindGoodsItem(BaseViewHolder helper, GiftEntity item) {
		QiniuDraweeView icon = helper.getView(R.id.gift_icon);
		icon.setQiniuImageUrl(item.getGoodsPic());
		// Goods rows show the count between "x" and "张", for example "x5张".
		helper.setText(R.id.gift_count, String.format("x%s张", item.getGoodsCount()));
	}

	public void cancelDownloads() {
		GiftManager.getInstance(LiveApplication.getInstance().getApplicationContext()).clearListeners();
	}

	public void clearSelection() {
		// Every row is redrawn because the previously selected row is not tracked here.
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/**
	 * 选择第一项
	 */
	public void selectFirst() {
		selectedPosition = 0;
		notifyDataSetChanged();
	}

	/**
	 * 设置被选中的位置
	 */
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	public void setClickListener(OnItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		// Only the previous and new rows are redrawn. selectedPosition already holds the new value
		// when the external listener runs.
		int clickedPosition = (Integer) v.getTag(R.id.gift_icon);
		int lastPos = this.selectedPosition;
		this.selectedPosition = clickedPosition;
		if (clickListener != null) {
			clickListener.onItemClick(this, v, clickedPosition);
		}
		notifyItemChanged(lastPos);
		notifyItemChanged(this.selectedPosition);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		GiftManager.getInstance(LiveApplication.getInstance().getApplicationContext()).clearListeners();
	}

}
