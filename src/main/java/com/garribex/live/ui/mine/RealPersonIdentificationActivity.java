/*
 * Runs face-based real-person verification. onCreate installs the ZIM face library and caches its
 * meta info, and a click on the begin button sends that info through
 * RealNameAuthPresenter.smartVerify. onSmartVerifyResult passes the returned certify id to
 * ZIMFacade verify, and a pass (code 1000) submits the certify id to the presenter after one
 * second. When the presenter reports onRealNameResult, the screen finishes a task, pushes a
 * message, posts an event and closes. A failure opens an example dialog from which the user can
 * pick and upload a new head photo, saved as both authFaceUrl and faceUrl.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.ClickThrottle;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.dicegame.event.EmptyModelM;
import com.garribex.live.task.presenter.TaskFinishPresenter;
import com.garribex.live.ui.mine.entity.AdminPushMsgEntity;
import com.garribex.live.ui.mine.entity.FileUploadEntity;
import com.garribex.live.ui.mine.entity.SmartVerifyEntity;
import com.garribex.live.ui.mine.presenter.RealNameAuthPresenter;
import com.garribex.live.ui.user.login.SocialUserPresenter;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.utils.ImageCropper;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.upload.FileUploader;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.UploadExampleDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 真人认证
 */
public class RealPersonIdentificationActivity extends BaseActivity implements RealNameAuthPresenter.RealNameView, SocialUserPresenter.SocialUserView {

  @BindView(R.id.btn_begin_identification)
  Button btnBegin;

  @BindView(R.id.iv_real_head)
  QiniuDraweeView mIvHead;

  /**
   * Device meta info from ZIMFacade, read once in onCreate and sent with each smartVerify request
   * from onCLick.
   */
  private String metaInfo;

  private RealNameAuthPresenter presenter;
  private SocialUserPresenter userPresenter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, RealPersonIdentificationActivity.class));
  }


  @Override
  public void showSocialUserInfo(SocialUserInfoEntity socialUserInfoEntity) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_real_person_identification;
  }

  /**
   * Set in pickHeadImage's onNext just before uploadHeadImage runs, which reads its path, so it
   * must be assigned before any upload.
   */
  private Uri imageUri;

  /**
   * 上传头像
   */
  private void uploadHeadImage() {
    setLoading(true);
    // On success with a non-blank file name, the same name is shown in mIvHead and sent as both
    // authFaceUrl and faceUrl; the update outcome returns through showUpdateResult or
    // onUpdateFailed.
    FileUploader.getInstance().compressAndUpload(new File(imageUri.getPath()), new ResModelCallback2<FileUploadEntity>() {
      @Override
      public void onError(Throwable e) {
        ToastUtils.showFail2(e.getMessage());
        setLoading(false);
      }

      @Override
      public void onSuccess(FileUploadEntity fileUploadEntity) {
        if (fileUploadEntity == null) {
          return;
        }
        String fileName = fileUploadEntity.getFileName();
        if (StringUtils.isNotBlank(fileName)) {
          mIvHead.setUserImageUrl(fileName);
          //去更新用户信息
          setLoading(false);
          if (userPresenter != null) {
            HashMap<String, String> updateMap = new HashMap<>();
            updateMap.put("authFaceUrl", fileName);
            updateMap.put("faceUrl", fileName);
            userPresenter.updateUserInfo(updateMap, false);
          }
        }
      }
    });
  }

  /**
   * 选择头像相关
   */
  private void pickHeadImage() {
    // Only onNext acts: the picked Uri is stored and uploaded at once, while subscription, errors
    // and completion do nothing.
    ImageCropper.getInstance().pickImage(this, "headImage.jpg").subscribe(new Observer<Uri>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Uri uri) {
        imageUri = uri;
        uploadHeadImage();
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The library is installed before getMetaInfos is read, and both happen before any click can
    // reach smartVerify.
    ZIMFacade.install(this);
    metaInfo = ZIMFacade.getMetaInfos(RealPersonIdentificationActivity.this);

    // Both presenters take this activity as their view; onDestroy disconnects each of them.
    presenter = new RealNameAuthPresenter(this);
    userPresenter = new SocialUserPresenter(this);


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.onDisconnected();
    }
    if (userPresenter != null) {
      userPresenter.onDisconnected();
    }
  }


  @Override
  public void onRealNameResult(String userId) {
    // btnBegin is nulled when the view binding is unbound, so once that has happened a late result
    // does nothing.
    if (btnBegin != null) {
      // Marks the REAL_AUTH task finished and asks the presenter to push the real-auth message.
      // EventBus subscribers then get an EmptyModelM before the screen closes.
      new TaskFinishPresenter(RealPersonIdentificationActivity.this).finishTask("REAL_AUTH");
      if (presenter != null) {
        presenter.pushRealAuthMessage();
      }
      //发送消息
      EventBus.getDefault().post(new EmptyModelM());
      ToastUtils.showSuccess2("认证通过");
      finish();
    }
  }

  @Override
  public void showUpdateResult(boolean success) {
    ToastUtils.showSuccess2("修改成功");
  }

  @Override
  public void onUpdateFailed() {
  }

  @Override
  public void onPushSent(AdminPushMsgEntity data) {

  }

  /**
   * Clears loading and opens the example dialog, whose click starts picking a new head photo.
   * Both a failed smartVerify request and a failed verify call it.
   */
  @Override
  public void onVerifyFailed() {
    // Showing a dialog on a finishing or destroyed activity's window can throw, so the dialog is
    // only built while the activity is alive.
    if (!isFinishing() && !isDestroyed()) {
      setLoading(false);
      UploadExampleDialog authFaceExampleDialog = new UploadExampleDialog(RealPersonIdentificationActivity.this);
      authFaceExampleDialog.setOnUploadClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          pickHeadImage();
        }
      });
      authFaceExampleDialog.show();
    }
  }

  @Override
  public void onSmartVerifyResult(SmartVerifyEntity smartVerifyBean) {
    // A missing response, result object or blank certify id ends the attempt with only the loading
    // state cleared.
    if (smartVerifyBean == null || smartVerifyBean.getResultObject() == null || StringUtils.isBlank(smartVerifyBean.getResultObject().getCertifyId())) {
      setLoading(false);
      return;
    }
    ZIMFacadeBuilder.create(this).verify(smartVerifyBean.getResultObject().getCertifyId(), true, new ZIMCallback() {
      @Override
      public boolean response(ZIMResponse response) {
        setLoading(false);
        // 1000 counts as a pass. 2006 gets its own face-mismatch message, and any other code shows
        // its code and reason. A null response shows no toast but still opens the retry dialog.
        if (response != null && 1000 == response.code) {
          // The submit is posted one second later through a new Handler rather than run inside the
          // ZIM callback.
          new Handler().postDelayed(() -> onVerifyPassed(smartVerifyBean), 1000);
        } else {
          if (response != null) {
            if (response.code == 2006) {
              ToastUtils.showFail2("认证失败：头像与本人不匹配");
            } else {
              ToastUtils.showFail2("认证失败([" + response.code + "]" + response.reason + ")");
            }
          }
          onVerifyFailed();
        }
        return true;
      }

      private void onVerifyPassed(SmartVerifyEntity smartVerifyBean) {
        presenter.submitRealAuth(smartVerifyBean.getResultObject().getCertifyId());
      }
    });
  }

  @OnClick
  public void onCLick() {
    // ClickThrottle drops rapid repeat taps before loading is shown, so a quick burst starts only
    // one smartVerify request.
    if (ClickThrottle.isFastClick()) {
      return;
    }
    setLoading(true);
    presenter.smartVerify(metaInfo);
  }

}
