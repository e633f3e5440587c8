/*
 * Supplies bitmaps by index to a cover-flow view, and lets observers registered here learn of data
 * changes: notifyDataSetChanged calls onChanged on each registered observer through one shared
 * DataSetObservable.
 */
package com.garribex.live.widget.CoverFlow;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Bitmap;

public abstract class CoverFlowAdapter {
	private DataSetObservable observable = new DataSetObservable();

	public abstract Bitmap getBitmap(int index);

	public abstract int getCount();

	public void notifyDataSetChanged() {
		observable.notifyChanged();
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
