/*
 * A Toolbar whose content is inflated from a layout and bound with ButterKnife, with two icon
 * sets. enterEditMode shows the name with white icons, exitEditMode hides it with black icons, and
 * normalMode records which set is shown. setMoreShow shows exactly one of the more and edit icons.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garribex.live.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomepageToolbar extends Toolbar {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.iv_more)
	ImageView ivMore;
	@BindView(R.id.iv_edit)
	ImageView ivEdit;

	boolean normalMode = true;

	public HomepageToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Inflating into this toolbar before binding lets ButterKnife find the four ids. Zero
		// content insets let the content span the full width.
		inflate(getContext(), R.layout.view_homepage_toolbar, this);
		ButterKnife.bind(this);
		setContentInsetsAbsolute(0, 0);
	}

	public void enterEditMode() {
		normalMode = false;
		tvName.setVisibility(VISIBLE);
		ivBack.setImageResource(R.mipmap.homepage_back_white);
		ivMore.setImageResource(R.mipmap.homepage_more_white);
		ivEdit.setImageResource(R.mipmap.homepage_complete_white);
	}

	public void exitEditMode() {
		normalMode = true;
		tvName.setVisibility(GONE);
		ivBack.setImageResource(R.mipmap.iv_back_black);
		ivMore.setImageResource(R.mipmap.homepage_more_black);
		ivEdit.setImageResource(R.mipmap.homepage_edit_black);
	}

	public void setClickListener(OnClickListener clickListener) {
		ivBack.setOnClickListener(clickListener);
		ivMore.setOnClickListener(clickListener);
		ivEdit.setOnClickListener(clickListener);
	}

	public void setMoreShow(boolean isShow) {
		ivMore.setVisibility(isShow ? VISIBLE : GONE);
		ivEdit.setVisibility(isShow ? GONE : VISIBLE);
	}

	public void setName(String name) {
		tvName.setText(name);
	}

	public void setNameAlpha(float alpha) {
		tvName.setAlpha(alpha);
	}
}
