/*
 * Supplies bitmaps to a cover-flow widget from a list of string keys, mapping each key to one of
 * five stored bitmaps; setImageKeys replaces the keys and asks the widget to redraw.
 */
package com.garribex.live.adapter4;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现一个简单的图片Adapter
 */
public class BitmapCoverFlowAdapter extends com.garribex.live.widget.CoverFlow.CoverFlowAdapter implements View.OnClickListener {

	/**
	 * Holds the adapter's own copy of the caller's list, set only through setImageKeys.
	 */
	private List<String> imageKeys;
	private Bitmap defaultBitmap;
	private Bitmap bitmapTwo;
	private Bitmap bitmapThree;
	private Bitmap bitmapFour;
	private Bitmap bitmapFive;

	@Override
	public int getCount() {
		// With no list or fewer than three keys, three slots are still reported, and getBitmap
		// fills every one of them with defaultBitmap.
		return imageKeys == null || imageKeys.size() < 3   ? 3 : imageKeys.size();
	}

	@Override
	public Bitmap getBitmap(int position) {
		if (imageKeys == null || imageKeys.size() == 0 || imageKeys.size() < 3) {
			return defaultBitmap;
		} else if (imageKeys.get(position).equals("1")){
			return defaultBitmap;
		} else if (imageKeys.get(position).equals("2")){
			return bitmapTwo;
		} else if (imageKeys.get(position).equals("3")){
			return bitmapThree;
		} else if (imageKeys.get(position).equals("4")){
			return bitmapFour;
		} else if (imageKeys.get(position).equals("5")){
			return bitmapFive;
		}
		return defaultBitmap;
	}

	/**
	 * 注意外部的更改后刷新问题，当外部数据发生变化时，setImageKeys(List<String> imageKeys)没有重新调用
	 */
	public void setImageKeys(List<String> imageKeys) {
		// The previous list is the adapter's own copy and is emptied in place. The caller's list
		// is copied, so it is never changed here.
		if (this.imageKeys != null) {
			this.imageKeys.clear();
		}
		this.imageKeys = imageKeys == null ? null : new ArrayList<String>(imageKeys);
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {

	}
}
