/*
 * A full-screen dialog fragment that shows a user's avatar from the "url" argument and saves that
 * image through SaveImagePresenter. Views are bound before initView reads the argument, so the
 * avatar view exists when its image is set.
 */
package com.garribex.live.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.user.login.SaveImagePresenter;
import com.garribex.live.widget.QiniuDraweeView;

public class SaveUserIconDialog extends BaseDialogFragment {

  @BindView(R.id.ivUserHead)
  QiniuDraweeView ivUserHead;
  @BindView(R.id.ivSave)
  ImageView ivSave;

  String iconUrl;

  SaveImagePresenter imageSaver;


  private void initView() {
    // Needs arguments holding the avatar path under "url"; the value is kept for the later save.
    iconUrl = getArguments().getString("url");
    ivUserHead.setUserImageUrl(iconUrl);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setDialogStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_save_user_icon, container, false);
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  public void dismissDialog() {
    super.dismissDialog();
  }

  @OnClick(R.id.ivSave)
  void onClickSave(View v) {
    // Disabled before the request so repeated taps cannot start more saves.
    ivSave.setClickable(false);
    showLoading(true);
    // Created on the first save and reused after that.
    if (imageSaver == null) {
      imageSaver = new SaveImagePresenter(this);
    }

    // Relative paths are resolved against the image host
    String url = iconUrl;
    // For example, a stored path such as a/b.png becomes the getQiniuDomainValue host followed by
    // a/b.png; any value containing "http" anywhere is used as it is.
    if (!iconUrl.contains("http")) {
      url = AppConfig.getQiniuDomainValue() + iconUrl;
    }
    imageSaver.saveImage(url);
  }

  @OnClick(R.id.ivCancel)
  void onClickCancel(View v) {
    dismissDialog();
  }
}
