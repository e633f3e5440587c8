/*
 * Pages through a post's pictures with one BigImageView per page, loading each from the Qiniu
 * domain followed by the entry's pic path. Each page is inflated when the pager asks for it, added
 * to the container, and removed in destroyItem. The page view itself is the key object. Tapping
 * any picture closes the screen that hosts the pager.
 */
package com.garribex.live.adapter2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.view.BigImageView;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.entity.PicEntity;

import java.util.List;

public class PicPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    private List<PicEntity> pics;

    public PicPagerAdapter(Context context, List<PicEntity> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager's key object is the page view returned by instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_pager, container, false);
        BigImageView imageView = (BigImageView) view.findViewById(R.id.pic);
        imageView.setOnClickListener(this);
        // The domain is always prepended, so pic must hold a path relative to it.
        Uri uri = Uri.parse(AppConfig.getQiniuDomain()+pics.get(position).getPic());
        imageView.showImage(uri);
        container.addView(view);
        return view;
    }

    /**
     * Requires the adapter's context to be an Activity; any other context makes this cast throw.
     */
    @Override
    public void onClick(View v) {
        ((Activity) context).finish();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }
}
