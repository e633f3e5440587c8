/*
 * Hosts a panel that inflates its layout, shows either a beauty control or a makeup control
 * depending on the radio checked in the function group, and passes that choice on to a
 * FaceUnityDataManager. The manager must be supplied through bindData before any check change
 * arrives, because the check listener calls setType on it. bindData also feeds the manager's
 * beauty and makeup factories into the two controls.
 */
package com.garribex.live.faceu.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.faceunity.ui.checkbox.CheckGroup;
import com.faceunity.ui.control.FaceBeautyControlView;
import com.faceunity.ui.control.LightMakeupControlView;
import com.faceunity.ui.entity.MyLightMakeUpBean;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.faceu.data.FaceUnityDataManager;
import com.garribex.live.session.PrefsCache;
import com.tencent.qcloud.tim.uikit.R;

import f.d.b.g.c_2;

public class FaceUnityView extends LinearLayout {

    private Context context;

    private CheckGroup functionGroup;
    private FaceBeautyControlView beautyControl;
    private LightMakeupControlView makeupControl;

    private FaceUnityDataManager dataManager;

    private c_2 recoverFaceCallback;

    public FaceUnityView(Context context) {
        super(context);
        // Assigned before initView in every constructor because inflation reads this field.
        this.context = context;
        initView();
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflate first so findViews can locate the child views, then attach the listener once those
     * fields are set.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_faceunity, this);
        findViews();
        setupListeners();
    }

    private void findViews() {
        functionGroup = findViewById(R.id.group_function);
        beautyControl = findViewById(R.id.control_beauty);
        makeupControl = findViewById(R.id.control_makeup);
    }

    private void setupListeners() {
        functionGroup.setOnCheckedChangeListener((cg, id) -> onFunctionChecked(cg, id));
    }

    /**
     * Maps the checked radio to a type, 0 for beauty and 1 for makeup, and pushes it to the
     * manager; any other id hides both controls and leaves the manager's type as it was.
     */
    private void onFunctionChecked(CheckGroup checkGroup, int id) {
        if (id == R.id.radio_beauty) {
            showControl(0);
            dataManager.setType(0);
        } else if (id == R.id.radio_makeup) {
            showControl(1);
            dataManager.setType(1);
        } else {
            showControl(-1);
        }
    }

    /**
     * Type 0 shows only the beauty control, 1 shows only the makeup control, and -1 or any other
     * value hides both.
     */
    private void showControl(int type) {
        beautyControl.setVisibility(type == 0 ? VISIBLE : GONE);
        makeupControl.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    public void bindData(FaceUnityDataManager dataManager) {
        this.dataManager = dataManager;
        beautyControl.w(dataManager.beautyFactory);

        // A saved makeup model with a non-blank key has its makeup intensity passed along with the
        // factory; otherwise only the factory is passed.
        MyLightMakeUpBean myLightMakeUpBean = PrefsCache.getInstance().getLightMakeUpModel();
        if (myLightMakeUpBean != null && StringUtils.isNotBlank(myLightMakeUpBean.getKey())) {
            makeupControl.h(dataManager.makeupFactory, myLightMakeUpBean.getMakeupIntensity());
        } else {
            makeupControl.g(dataManager.makeupFactory);
        }

        // Types other than 0 and 1 leave the group untouched.
        switch (dataManager.type) {
            case 0:
                functionGroup.g(R.id.radio_beauty);
                break;
            case 1:
                functionGroup.g(R.id.radio_makeup);
                break;
            default:
                break;
        }
    }

    public void setRecoverFaceCallback(c_2 recoverFaceCallback) {
        this.recoverFaceCallback = recoverFaceCallback;
        // Forwarded only when beautyControl was found during construction.
        if (beautyControl != null) {
            beautyControl.setRecoverFaceCallback(recoverFaceCallback);
        }
    }
}
