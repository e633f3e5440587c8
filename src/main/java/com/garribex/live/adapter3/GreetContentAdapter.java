/*
 * Lists greeting entries of two kinds. Type 1 shows text content, and type 2 treats the content as
 * an audio URL and gives it to a play view. tv_remove is registered as a child click view, so
 * removal is handled by whoever listens to the adapter's child clicks.
 */
package com.garribex.live.adapter3;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.GreetContentEntity;
import com.garribex.live.widget.PlayAudioView;

import java.util.List;

public class GreetContentAdapter
        extends BaseMultiItemQuickAdapter<GreetContentEntity.GreetContentBean, BaseViewHolder> {

    public GreetContentAdapter(List<GreetContentEntity.GreetContentBean> data) {
        super(data);
        addChildClickViewIds(R.id.tv_remove);
        addItemType(1, R.layout.item_greet_text_content);
        addItemType(2, R.layout.item_greet_voice_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetContentEntity.GreetContentBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.et_content, item.getContent());
                break;
            case 2:
                // The title numbers the row by its layout position plus one, so a voice entry in
                // the third row reads "语音招呼3", counting any text rows above it.
                helper.setText(R.id.tv_title, String.format("语音招呼%s", helper.getLayoutPosition() + 1));
                PlayAudioView audioView = helper.getView(R.id.voice_play);
                audioView.setPlayVoiceUrl(item.getContent());
                break;
        }
    }

}
