/*
 * Binds income detail cards with remark, date and a signed, coloured amount. The showDollar flag,
 * fixed at construction, chooses whether the amount comes from the diamond or the mmoney field and
 * which suffix follows it.
 */
package com.garribex.live.ui.mine.adapter;

import android.widget.TextView;

import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.InComeListEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class IncomeRecordAdapter extends BaseCardAdapter<InComeListEntity.RecordsDTO> {

    private boolean showDollar;

    public IncomeRecordAdapter(List<InComeListEntity.RecordsDTO> list, boolean showDollar) {
        super(R.layout.item_card_my_income_details, list);
        this.showDollar = showDollar;
    }

    @Override
    protected void convert(CardViewHolder holder, InComeListEntity.RecordsDTO item) {
        holder.setText(R.id.tv_income_name, item.getRemark())
                .setText(R.id.tv_income_date, item.getCreateTime());
        StringBuffer stringBuffer = new StringBuffer();
        if (!showDollar) {
            stringBuffer.append(item.getDiamond() + "M豆");
        } else {
            stringBuffer.append(item.getMmoney() + "美币");
        }
        // The sign check scans the whole built text, suffix included. "-5M豆" stays as it is and
        // turns green, while "12M豆" becomes "+12M豆" in blue. In diamond mode, a value that parses
        // to 0 becomes "-0M豆" in green. The zero rule is skipped when showDollar is true, so "0美币"
        // becomes "+0美币".
        if (!stringBuffer.toString().contains("-")) {
            if (!showDollar && StringUtils.parseIntSafe(item.getDiamond()) == 0) {
                stringBuffer.insert(0, "-");
                ((TextView) holder.getView(R.id.tv_income_value)).setTextColor(getContext().getResources().getColor(R.color.common_text_green));
            } else {
                stringBuffer.insert(0, "+");
                ((TextView) holder.getView(R.id.tv_income_value)).setTextColor(getContext().getResources().getColor(R.color.primary_blue_day));
            }
        } else {
            ((TextView) holder.getView(R.id.tv_income_value)).setTextColor(getContext().getResources().getColor(R.color.common_text_green));

        }
        holder.setText(R.id.tv_income_value, stringBuffer);
    }
}
