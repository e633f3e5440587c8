/*
 * Shows a list of medal description lines in a dialog fragment three quarters of the screen wide,
 * over a half-dimmed background. newInstance stores the list in the arguments Bundle. initView2
 * reads it back and binds it to a RecyclerView through an inner adapter that sets each line's text
 * and color. It also wires the close icon to dismissDialog.
 */
package com.garribex.live.ui.mine.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.widget.BaseDialogFragment2;
import com.garribex.live.ui.mine.entity.MedalDescriptionEntity;
import com.tencent.qcloud.tim.uikit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedalDescriptionDialog extends BaseDialogFragment2 {
    private RecyclerView recyclerView;
    private MedalDescriptionAdapter adapter;

    private List<MedalDescriptionEntity> medals;

    public static MedalDescriptionDialog newInstance(List<MedalDescriptionEntity> medals) {
        MedalDescriptionDialog fragment = new MedalDescriptionDialog();
        Bundle bundle = new Bundle();
        // Because of the cast, the list passed in must itself be Serializable, such as an
        // ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable("key_intent_data_1", (Serializable) medals);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_medals_description;
    }

    @Override protected void initView2(View view) {
        // Starts as an empty list so the adapter still has data when the fragment was created
        // without arguments.
        medals = new ArrayList<>();
        if (getArguments() != null) {
            medals = (List<MedalDescriptionEntity>) getArguments().getSerializable("key_intent_data_1");
        }
        recyclerView = view.findViewById(R.id.rv_medals);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MedalDescriptionAdapter(medals);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.img_close)
                .setOnClickListener(this::onCloseClicked);
    }

    @Override protected float getDimAmount() {
        return 0.5f;
    }

    @Override protected int getDialogWidth(DisplayMetrics displayMetrics) {
        // For a screen 1080 px wide this gives 810 px; the int cast drops any fraction.
        return (int) (displayMetrics.widthPixels * 0.75f);
    }

    private class MedalDescriptionAdapter extends BaseQuickAdapter<MedalDescriptionEntity, BaseViewHolder> {

        public MedalDescriptionAdapter(List<MedalDescriptionEntity> data) {
            super(R.layout.item_medal_description, data);
        }

        @Override protected void convert(BaseViewHolder helper, MedalDescriptionEntity item) {
            // The style color string goes to Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse. Each item therefore needs a valid
            // color such as "#RRGGBB".
            helper.setText(R.id.tv_description, item.getText())
                    .setTextColor(R.id.tv_description, Color.parseColor(item.getStyle()
                            .getColor()));
        }
    }
}
