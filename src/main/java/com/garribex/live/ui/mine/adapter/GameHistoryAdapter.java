/*
 * Declares a list adapter for game history rows on the item_card_game_history layout. Its convert
 * binds nothing, so every row shows the layout exactly as inflated, whatever its entry holds.
 */
package com.garribex.live.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.GameHistoryEntity;

import java.util.List;

public class GameHistoryAdapter extends BaseQuickAdapter<GameHistoryEntity, BaseViewHolder> {
    public GameHistoryAdapter(List<GameHistoryEntity> data) {
        super(R.layout.item_card_game_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameHistoryEntity item) {

    }

}
