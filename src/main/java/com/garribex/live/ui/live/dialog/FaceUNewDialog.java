/*
 * Bottom-anchored dialog that hosts a FaceUnityView for beauty and light-makeup controls. The
 * constructor inflates the layout, makes the body transparent, adds the control view to its
 * container and styles the window. setBeautyData binds a FaceUnityDataManager to the view. dismiss
 * and the view's recover callback write the current beauty selections to PrefsCache.
 */
package com.garribex.live.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.faceu.control.FaceUnityView;
import com.garribex.live.faceu.data.FaceBeautyDataFactory;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.faceu.data.LightMakeupDataFactory;
import com.garribex.live.session.PrefsCache;
import com.tencent.qcloud.tim.uikit.R;

import f.d.b.c_2;

public class FaceUNewDialog extends Dialog {

    private FURenderKit renderKit = FURenderKit.g();
    private c_2 processor = c_2.f();
    private FaceUnityDataManager beautyData;
    private FaceUnityView faceUnityView;
    private FrameLayout faceContainer;
    protected View contentView;
    private Context context;

    public FaceUNewDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        setupWindow(context);
    }

    private void setupWindow(Context context) {
        // Any exception is printed and swallowed, so a failure part-way leaves later steps undone;
        // for example, no FaceUnityView is created and the window keeps its default size and
        // gravity.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(getLayoutId());
            contentView = findBodyView();
            contentView.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
            initFaceUnity();
            Window window = getWindow();
            ColorDrawable colorDrawable = new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent));
            window.getAttributes().width = DensityUtils.getScreenWidth(context);
            window.setBackgroundDrawable(colorDrawable);
            window.setGravity(Gravity.BOTTOM);
            // The same style resource serves as both the dialog theme and the window animation.
            window.setWindowAnimations(getThemeId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFaceUnity() {
        faceUnityView = new FaceUnityView(context);
        // When the view reports a face recovery, the current beauty model is persisted right away
        // rather than waiting for dismiss.
        faceUnityView.setRecoverFaceCallback(new f.d.b.g.c_2() {
            @Override
            public void a() {
                PrefsCache.getInstance().setFaceBeautyModel(FaceBeautyDataFactory.currentBeauty);
            }
        });
        faceContainer = findViewById(R.id.camera_layout_fu_control);

        if (faceContainer.getParent() != null) {
            ((ViewGroup) faceContainer.getParent()).removeView(faceUnityView);
        }
        faceContainer.addView(faceUnityView);
    }

    public View findBodyView() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public void dismiss() {
        // Each dismiss saves the current beauty model, the selected light-makeup index and the
        // light-makeup model, so the selections persist however the dialog was closed.
        super.dismiss();
        PrefsCache.getInstance().setFaceBeautyModel(FaceBeautyDataFactory.currentBeauty);
        PrefsCache.getInstance().setLightMakeUpIndex(LightMakeupDataFactory.selectedIndex);
        PrefsCache.getInstance().setLightMakeUpModel(FURenderKit.g().h());
    }

    public void setBeautyData(FaceUnityDataManager faceUnityDataManager) {
        beautyData = faceUnityDataManager;
        // If window setup failed and no view exists, the manager is only stored, and neither
        // binding nor the calls below happen.
        if (faceUnityView != null) {
            faceUnityView.bindData(faceUnityDataManager);

            renderKit.e().k(4);
            processor.o(FUAIProcessorEnum.FACE_PROCESSOR);
        }
    }

    public int getThemeId() {
        return R.style.BottomDialog;
    }

    public int getLayoutId() {
        return R.layout.dialog_new_facu_beauty;
    }
}
