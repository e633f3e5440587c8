/*
 * Binds MyMedalActivity's recycler view, medal image, total text and explain icon to its fields,
 * and makes a tap on the explain icon call onClickMedal. The icon is both a field and a click
 * source, so it is looked up once, cast, and also kept in explainView for unbind.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class MyMedalActivity_ViewBinding implements Unbinder {
    private MyMedalActivity target;

    private View explainView;

    public MyMedalActivity_ViewBinding(final MyMedalActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", QiniuDraweeView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        // The single lookup serves both the field and the click listener; castView throws if the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imgExplain, "field 'imgExplain' and method 'onClickMedal'");
        target.imgExplain = Utils.castView(view, R.id.imgExplain, "field 'imgExplain'", ImageView.class);
        explainView = view;
        // The debounced listener drops repeat taps that arrive before the first is handled, so
        // onClickMedal runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMedal();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw; removing the listener stops the icon
        // from calling into the activity afterwards.
        MyMedalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.ivMedal = null;
        target.tvTotal = null;
        target.imgExplain = null;

        explainView.setOnClickListener(null);
        explainView = null;
    }
}
