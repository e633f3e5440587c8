/*
 * Starts a one-to-one audio or video call from an activity. dialWithBalanceCheck first loads the
 * caller's wealth and compares it with the call price. startCallWithPermission then makes sure the
 * microphone, and for video also the camera, is granted, and startCall notifies ConfigService and
 * opens the call screen. Permission prompts go through dialogs that either retry the request or
 * send the user to the system settings page. Network requests are tracked, so cancelling the
 * loading dialog or calling release stops them, and the static stage counter is shared by every
 * instance.
 */
package com.garribex.live.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.widget.LoadingDialog;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.api.ApiManager;
import com.garribex.live.dicegame.event.EmptyModelK;
import com.garribex.live.session.UserSession;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.trtc.activity.TRTCAudioCallActivity;
import com.garribex.live.ui.trtc.activity.TRTCVideoCallActivity;
import com.garribex.live.widget.dialog.CommonDialog;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 发起音视频通话管理
 */

public class CallStarter {

	private Activity activity;
	/**
	 * Most recently tracked request; only this one is cancelled when the loading dialog is
	 * cancelled.
	 */
	private Call currentCall;
	private CommonDialog settingsDialog;
	private CommonDialog permissionDialog;
	private LoadingDialog loadingDialog;
	public static String TYPE_HOME = "HOME";
	public static String TYPE_SPEED = "SPEED";
	public static String TYPE_ORDINARY = "ORDINARY";
	public static String TYPE_OTHER = "OTHER";
	public static int CODE_CALL_FAILED = 5009;
	public static int CODE_CALL_BUSY = 5010;
	public static int CODE_CALL_CANCELED = 5011;
	public static int CODE_CALL_ENDED = 5012;

	/**
	 * Shared by every instance and reset at the start of each balance-checked dial; a free audio
	 * call starts it at 1, and isStageComplete is true once it reaches exactly 2.
	 */
	private static int stage = 0;
	/**
	 * Every request passed to trackCall, created lazily, then cancelled and dropped by release.
	 */
	private List<Call> pendingCalls;

	public CallStarter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 进度消失或增加
	 *
	 * @param visibility 传入true 显示progressbar，传入false 隐藏progressbar
	 */
	private void showLoading(boolean visibility) {
		// When the activity is gone no dialog may be shown, so only one that is already visible is
		// closed.
		if (isActivityInvalid()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			return;
		}
		// Created once per instance; a cancel, for example by the back key, also cancels
		// currentCall, while touches outside the dialog do nothing.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setOnCancelListener(dialog -> cancelCall(dialog));
		}
		if (visibility) {
			loadingDialog.show();
		} else {
			loadingDialog.dismiss();
		}
	}

	private boolean isActivityInvalid() {
		return activity == null || activity.isFinishing();
	}

	private void requestPermissions(final boolean isAudio, ReadyCallback callback) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		// Audio needs only the microphone; video needs the camera and the microphone together.
		String[] permissions = isAudio ? new String[]{Manifest.permission.RECORD_AUDIO} :
				new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
		// 在申请音视频通话的时候，判断是否具有该权限
		if (XXPermissions.isGranted(activity,
				permissions)) {
			// Runs synchronously when everything is already granted, so no dialog appears.
			callback.onReady();
			return;
		}

		// Only one prompt is kept: a visible old one is closed before it is replaced.
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}
		String permissionInfo = permissionMessage(isAudio);
		permissionDialog = new CommonDialog(activity);
		permissionDialog.setTitleText(permissionInfo)
				.setShowCancelButton(true)
				.setCancelOnContentClick(false)
				.setCancelable(false);
		// Returning true for the back key consumes it, so the prompt can only be left through its
		// buttons.
		permissionDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
		permissionDialog.setDefineTextWithListener("去设置", v -> openSettings(permissions, callback, isAudio, v));
		showPermissionDialog();
	}

	/**
	 * Lists only the missing video permissions: with the camera granted but the microphone
	 * missing, the prefix gets only the microphone text, and with both missing both parts are
	 * appended.
	 */
	private String permissionMessage(boolean isAudio) {
		String permissionInfo = "";
		if (isAudio) {
			permissionInfo = "视频通话需要麦克风权限";
		} else {
			permissionInfo = "视频通话需要";
			if (!XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
				permissionInfo += "相机权限";
				if (!XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
					permissionInfo += "和麦克风权限";
				}
			} else if (!XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
				permissionInfo += "麦克风权限";
			}
		}
		return permissionInfo;
	}

	public static void resetStage() {
		stage = 0;
	}

	public static void advanceStage() {
		stage += 1;
	}

	/**
	 * True only at exactly 2, so advancing past 2 reports false until resetStage.
	 */
	public static boolean isStageComplete() {
		return stage == 2;
	}

	private void startCall(ReadyCallback callback, List<UserModel> userList,
	                       boolean isAudio, SocialListEntity socialListEntity, String type) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		// The caller's callback runs before the call screen is launched.
		if (callback != null) {
			callback.onReady();
		}

		// Only the first user's id goes to the service, together with action 6 and VOICE or VIDEO
		// as the call kind.
		Intent configService = new Intent(activity, ConfigService.class);
		configService.putExtra("action", 6);
		configService.putExtra("USER_ID", userList.get(0).userId);
		configService.putExtra("TYPE", isAudio?"VOICE":"VIDEO");
		ConfigService.startConfigSync(LiveApplication.getInstance(), configService);

		if (isAudio) {
			TRTCAudioCallActivity.startCall(activity, userList, socialListEntity, type);
		} else {
			TRTCVideoCallActivity.startCall(activity, userList, socialListEntity, type);
		}
	}

	private void openSettings(final String[] permissions, final ReadyCallback callback, final boolean isAudio, final View view) {
		XXPermissions.with(activity)
				.permission(permissions)
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> list, boolean allGranted) {
						// A partial grant does nothing here, leaving the prompt on screen.
						if (allGranted) {
							callback.onReady();
							dismissPermissionDialog();
						}
					}

					@Override
					public void onDenied(List<String> list, boolean doNotAskAgain) {
						// Permanently denied permissions can only be granted in the system
						// settings, so a second prompt leads there with the denied list; otherwise
						// the first prompt is shown again for another try.
						if (doNotAskAgain) {
							if (settingsDialog != null && settingsDialog.isShowing()) {
								settingsDialog.dismiss();
							}
							settingsDialog = new CommonDialog(activity);
							settingsDialog.setTitleText(permissionMessage(isAudio))
									.setShowCancelButton(true)
									.setCancelOnContentClick(false)
									.setCancelable(false);
							settingsDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
							settingsDialog.setDefineTextWithListener("去设置", v1 -> {
								openAppSettings(list, v1);
							});
							settingsDialog.show();
						} else {
							showPermissionDialog();
						}
					}

					private void openAppSettings(List<String> list, View v) {
						XXPermissions.startPermissionActivity(activity, list);
					}
				});
	}

	private void showPermissionDialog() {
		// Expects permissionDialog to have been built by requestPermissions first.
		if (!permissionDialog.isShowing()) {
			permissionDialog.show();
		}
	}

	private void dismissPermissionDialog() {
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}
	}

	/**
	 * 单聊--视频
	 *
	 * @param userModelList        视频主播id
	 * @param socialListEntity 视频价格
	 * @param isAudio             是否是音频通话
	 */
	public void dial(List<UserModel> userModelList,
	                 SocialListEntity socialListEntity,
	                 boolean isAudio,
	                 String type) {
		// Plain dial never treats the call as free audio, so stage starts at 0.
		dialWithBalanceCheck(userModelList, socialListEntity, isAudio, false, type);
	}

	/**
	 * 单聊--视频
	 *
	 * @param userList        视频主播id
	 * @param socialListEntity 视频价格
	 * @param isAudio             是否是音频通话
	 */
	public void dialWithBalanceCheck(List<UserModel> userList,
	                                 SocialListEntity socialListEntity,
	                                 boolean isAudio,
	                                 boolean isAudioFree,
	                                 String type) {
		// Customer service accounts skip the balance check and always start with TYPE_ORDINARY,
		// whatever type was passed.
		if (TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserInfo().getUserId())) {
			startCallWithPermission(userList, socialListEntity, isAudio, TYPE_ORDINARY, null);
			return;
		}
		resetStage();
		if (isAudioFree) {
			advanceStage();
		}
		showLoading(true);
		Call<ResModel<GiftListContainer>> call = ApiManager.getInstance().getLiveApi().getSocialGifts();
		call.enqueue(new ResModelCallback2<GiftListContainer>() {
			@Override
			public void onError(Throwable t) {
				// On failure the loading dialog is closed and the error is only logged; no call
				// starts.
				showLoading(false);
				LogUtils.logError(t);
			}

			@Override
			public void onSuccess(GiftListContainer data) {
				showLoading(false);
				// The response may arrive after the activity has finished, and then nothing is
				// launched.
				if (isActivityInvalid()) {
					return;
				}
				// Price and wealth are strings parsed as doubles: with price "30" and wealth
				// "25.5", 30 > 25.5, so no call starts and an EmptyModelK event is posted instead.
				if (Double.parseDouble(socialListEntity.getPrice()) <= Double.parseDouble(data.getWealth())) {
					startCallWithPermission(userList, socialListEntity, isAudio, type, null);
				} else {
					EventBus.getDefault().post(new EmptyModelK());
				}
			}
		});
		// Tracked after enqueue so that both the loading dialog's cancel and release can stop it.
		trackCall(call);
	}

	/**
	 * 追踪请求的call，以便于退出时取消请求
	 *
	 * @param call 未完成的call
	 */
	private void trackCall(Call call) {
		if (call == null) {
			return;
		}
		// The latest request replaces currentCall, while the list keeps all of them.
		currentCall = call;
		if (pendingCalls == null) {
			pendingCalls = new ArrayList<>();
		}
		pendingCalls.add(call);
	}

	private void cancelCall(DialogInterface dialog) {
		if (currentCall != null) {
			currentCall.cancel();
		}
	}

	/**
	 * Dismisses both permission dialogs and cancels every tracked request not yet cancelled;
	 * trackCall recreates the list, so the instance can still be used afterwards.
	 */
	public void release() {
		if (settingsDialog != null && settingsDialog.isShowing()) {
			settingsDialog.dismiss();
		}
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}
		if (pendingCalls != null) {
			for (Call call : pendingCalls) {
				if (call != null && !call.isCanceled()) {
					call.cancel();
				}
			}
			pendingCalls.clear();
			pendingCalls = null;
		}
		currentCall = null;
	}

	public void startCallWithPermission(List<UserModel> userList,
	                                    SocialListEntity socialListEntity,
	                                    boolean isAudio,
	                                    String type,
	                                    ReadyCallback callback) {
		// A missing activity or an empty user list ends the request silently, since startCall
		// reads the first user.
		if (activity == null || activity.isFinishing() || userList == null || userList.size() == 0) {
			return;
		}
		// The call starts only after the permission check succeeds, which may happen later from
		// the permission callback.
		requestPermissions(isAudio, () -> startCall(callback, userList, isAudio, socialListEntity, type));
	}

	/**
	 * Called once the required permissions are granted; through startCallWithPermission it runs
	 * just before the call screen opens.
	 */
	public interface ReadyCallback {
		void onReady();
	}
}
