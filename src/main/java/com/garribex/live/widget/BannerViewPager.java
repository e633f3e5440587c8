/*
 * setBannerProvider installs an adapter that asks the provider for the page count and for each
 * page's address. It creates an image view for each page as the pager needs it and removes that
 * view when the pager drops the page.
 */
package com.garribex.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of banner images whose addresses come from a BannerProvider, one page each.
 */
public class BannerViewPager extends ViewPager {

    public interface BannerProvider {
        String getBannerUrl(int position);

        int size();
    }

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerProvider(final BannerProvider provider) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return provider.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so each page matches its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                QiniuDraweeView image = new QiniuDraweeView(container.getContext());
                image.setQiniuImageUrl(provider.getBannerUrl(position));
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages dropped here are rebuilt, and their image set again, when the pager needs
                // them back; with the default offscreen limit of 1, at page 3 only pages 2 to 4
                // exist.
                container.removeView((View) object);
            }
        });
    }
}
