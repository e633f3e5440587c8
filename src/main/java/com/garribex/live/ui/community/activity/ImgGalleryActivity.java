/*
 * Shows a post's pictures in a swipeable pager with a "current / total" label, and lets the user
 * save the current picture or share the post. start packs the post id, picture list and starting
 * index into the intent, and onCreate reads them back before building the adapter. The page
 * listener keeps the label in step with the pager. A ResultCode with code 1 arriving on EventBus
 * passes the post id to CommunityDetailPresenter.sharePost.
 */
package com.garribex.live.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.adapter2.PicPagerAdapter;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.community.entity.PicEntity;
import com.garribex.live.ui.community.presenter.CommunityDetailPresenter;
import com.garribex.live.ui.user.login.SaveImagePresenter;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.ShareDialog;
import com.tencent.jg.R;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImgGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.community_img_gallery_vp)
    ViewPager vpGallery;
    @BindView(R.id.community_img_gallery_position_tv)
    TextView tvPosition;
    /**
     * Created lazily on the first tap and reused afterwards; the same holds for the two presenters
     * below.
     */
    ShareDialog shareDialog;
    CommunityDetailPresenter presenter;
    SaveImagePresenter imageDownloader;
    List<PicEntity> picList;
    PicPagerAdapter adapter;
    String postId;
    int position;

    /**
     * Must run before the adapter is built, since picList feeds it. With no imgData extra, picList
     * is null; with no position extra, the index starts at 0.
     */
    private void loadExtras() {
        this.picList = (List)this.getIntent().getSerializableExtra("imgData");
        this.postId = this.getIntent().getStringExtra("postId");
        this.position = this.getIntent().getIntExtra("position", 0);
    }

    /**
     * The extra keys here must match those read in loadExtras, and the list must be Serializable
     * at runtime or the cast fails.
     */
    public static void start(Context context, String postId, List<PicEntity> picList, int position) {
        Intent intent = new Intent(context, ImgGalleryActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("position", position);
        intent.putExtra("imgData", (Serializable)picList);
        context.startActivity(intent);
    }

    /**
     * Takes a 1-based number; for the first of five pictures, callers pass 0 + 1, giving "1 / 5".
     */
    private void showPosition(int position) {
        this.tvPosition.setText(position + " / " + this.adapter.getCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so it can finish any share flow it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.community_img_gallery_back_iv})
    void onClickBack() {
        this.finish();
    }

    @OnClick({R.id.community_img_gallery_download_iv})
    void onClickDownLoad() {
        if (this.imageDownloader == null) {
            this.imageDownloader = new SaveImagePresenter(this);
        }

        // The full image address is the Qiniu domain plus the path stored on the picture at the
        // pager's current index.
        this.imageDownloader.saveImage(AppConfig.getQiniuDomain() + this.picList.get(this.vpGallery.getCurrentItem()).getPic());
    }

    @OnClick({R.id.community_img_gallery_share_iv})
    void onClickShare() {
        if (this.shareDialog == null) {
            this.shareDialog = new ShareDialog(this);
        }

        ShareContent content = new ShareContent();
        content.setTitle(this.getString(R.string.app_name));
        content.setContent(this.getString(R.string.share_content_text));
        content.setIcon(R.mipmap.ic_launcher);
        // The shared link is the dynamic-page base address plus the post id.
        content.setTargetUrl(AppConfigUtils.getDynamicUrl() + this.postId);
        this.shareDialog.setShareContent(content);
        this.shareDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadExtras();
        // Registered here and unregistered in onDestroy, so share results reach onMessageEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
        this.adapter = new PicPagerAdapter(this, this.picList);
        this.vpGallery.setAdapter(this.adapter);
        this.vpGallery.addOnPageChangeListener(this);
        // The listener is added before jumping to the starting index, and the label is then set
        // directly so it is right even if no selection callback fires.
        this.vpGallery.setCurrentItem(this.position);
        this.showPosition(this.position + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(ResultCode resultCode) {
        // Only code 1 leads to sharePost; other codes are ignored.
        if (resultCode.getCode() == 1) {
            if (this.presenter == null) {
                this.presenter = new CommunityDetailPresenter(this);
            }

            this.presenter.sharePost(this.postId);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.showPosition(position + 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_gallery;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /** The layout shows its own bar (返回, the position, 保存, 分享). */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }
}
