/*
 * Row holder whose setters look up a child view by id, cast it to the expected type, apply a value
 * and return the holder so calls can be chained. The bindText overrides route the TextBinder
 * methods to the same setText methods. Image setters need the id to point at a QiniuDraweeView and
 * text setters at a TextView; any other view type fails with a ClassCastException.
 */
package com.garribex.live.widget.adapter;

import android.view.View;
import android.widget.TextView;

import com.garribex.lib.base.widget.CommonViewHolder;
import com.garribex.lib.widget.pager.TextBinder;
import com.garribex.live.widget.QiniuDraweeView;

public class CardViewHolder extends CommonViewHolder {
    public CardViewHolder(View view) {
        super(view);
    }

    @Override
    public TextBinder bindText(int viewId, int value) {
        return setText(viewId, value);
    }

    @Override
    public TextBinder bindText(int viewId, CharSequence value) {
        return setText(viewId, value);
    }

    /**
     * Loading is left to the view's setQiniuImageUrl; setAvatarUrl below uses setUserImageUrl on
     * the same view type instead.
     */
    public CardViewHolder setImageUrl(int viewId, String url) {
        QiniuDraweeView view = (QiniuDraweeView) getView(viewId);
        view.setQiniuImageUrl(url);
        return this;
    }

    @Override
    public CardViewHolder setText(int viewId, int value) {
        TextView view = (TextView) getView(viewId);
        view.setText(value);
        return this;
    }

    @Override
    public CardViewHolder setText(int viewId, CharSequence value) {
        TextView view = (TextView) getView(viewId);
        view.setText(value);
        return this;
    }

    public CardViewHolder setAvatarUrl(int viewId, String url){
        QiniuDraweeView view = (QiniuDraweeView) getView(viewId);
        view.setUserImageUrl(url);
        return this;
    }

    public CardViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /** A count shown as text, e.g. a like count. */
    public CardViewHolder setCountText(int viewId, CharSequence count) {
        return setText(viewId, count);
    }

    @Override
    public CardViewHolder setVisible(int viewId, boolean visible) {
        // Returns this rather than the superclass result so a chain keeps the CardViewHolder type.
        super.setVisible(viewId, visible);
        return this;
    }
}
