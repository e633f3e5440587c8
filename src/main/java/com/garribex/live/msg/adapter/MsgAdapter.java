/*
 * Shows a list of messages, each bound under view type 0, with the time, title, body and picture
 * hidden when their text is empty. Binding stores the MsgEntity as the row's tag and makes the
 * adapter the row's click handler. A tap reads that tag back, asks MsgPresenter to update the
 * message's state, then opens the message's link through Router. Every row shares the one
 * presenter given at construction.
 */
package com.garribex.live.msg.adapter;

import com.galreren.live.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.msg.presenter.MsgPresenter;
import com.garribex.live.ui.msg.entity.MsgContentEntity;
import com.garribex.live.ui.msg.entity.MsgEntity;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class MsgAdapter extends BaseMultiItemQuickAdapter<MsgEntity, BaseViewHolder> implements View.OnClickListener {
  private MsgPresenter presenter;

  public MsgAdapter(List<MsgEntity> data, MsgPresenter presenter) {
    super(data);
    // Only type 0 is registered, and convert binds only that type, so MsgEntity items of any other
    // type are left unbound.
    addItemType(0, R.layout.item_msg);
    this.presenter = presenter;
  }

  @Override
  protected void convert(BaseViewHolder holder, MsgEntity item) {
    switch (holder.getItemViewType()) {
      case 0:
        bindMsgItem(holder, item);
        break;
      default:
        break;
    }
  }

  private void bindMsgItem(BaseViewHolder holder, MsgEntity item) {
    TextView timeTxt = holder.getView(R.id.item_msg_time_tv);
    // Each field sets its visibility in both branches because rows are recycled; setting it in
    // only one branch would leave the previous message's state showing.
    if (TextUtils.isEmpty(item.getPush_time())) {
      timeTxt.setVisibility(View.GONE);
    } else {
      timeTxt.setVisibility(View.VISIBLE);
      timeTxt.setText(item.getPush_time());
    }

    TextView titleTxt = holder.getView(R.id.item_msg_title_tv);
    MsgContentEntity contentEntity = item.getContent();
    if (TextUtils.isEmpty(contentEntity.getTitle())) {
      titleTxt.setVisibility(View.GONE);
    } else {
      titleTxt.setVisibility(View.VISIBLE);
      titleTxt.setText(contentEntity.getTitle());
    }

    TextView contentTxt = holder.getView(R.id.item_msg_content_tv);
    if (TextUtils.isEmpty(contentEntity.getP_content())) {
      contentTxt.setVisibility(View.GONE);
    } else {
      contentTxt.setVisibility(View.VISIBLE);
      contentTxt.setText(contentEntity.getP_content());
    }

    QiniuDraweeView clickDraw = holder.getView(R.id.item_msg_head_iv);
    // The head icon is always the launcher icon, whatever the item holds.
    clickDraw.setImageFromResource(R.mipmap.ic_launcher);

    QiniuDraweeView imgDraw = holder.getView(R.id.item_msg_banner_iv);
    if (TextUtils.isEmpty(contentEntity.getPic())) {
      imgDraw.setVisibility(View.GONE);
    } else {
      imgDraw.setVisibility(View.VISIBLE);
      imgDraw.setUserImageUrl(contentEntity.getPic());
    }
    // The tag has to be set along with the listener, because onClick casts it back to MsgEntity.
    holder.itemView.setOnClickListener(this);
    holder.itemView.setTag(item);
  }

  @Override
  public void onClick(View v) {
    // The tag is the MsgEntity stored during binding. A tap marks it read and opens what it links to.
    MsgEntity item = (MsgEntity) v.getTag();
    MsgContentEntity contentEntity = item.getContent();
    // The state update is only handed to the presenter here, so navigation goes ahead without
    // waiting for its result.
    presenter.updateMsgState(item);

    Router.open(getContext(), contentEntity.getUrl(), contentEntity.getHref(), contentEntity.getStyle2());
  }
}
