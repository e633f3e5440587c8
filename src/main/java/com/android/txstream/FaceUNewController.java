/*
 * Applies face effects to camera textures through the shared FaceUHelper and switches effect props
 * chosen by gift id. Construction queues the helper's initialisation and starts listening to the
 * accelerometer. Its readings become orientation angles that are pushed to the renderer. On the
 * texture path, the first onTextureProcess call after construction or after onTextureDestroyed
 * only prepares the renderer, and later calls render and return a texture id. release stops the
 * sensor and drops the renderer reference.
 */
package com.android.txstream;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.model.prop.a.a_2;
import com.faceunity.core.utils.f_2;
import com.faceunity.nama.EffectEnum;
import faceu.render.beauty.FaceUHelper;
import faceu.render.beauty.frame.TextureFrame;

public class FaceUNewController implements SensorEventListener {
    private CameraFacingEnum   cameraFacing  = CameraFacingEnum.CAMERA_FRONT;
    /**
     * Prop set by the last applyGiftProp call and passed back as the outgoing prop on the next
     * call. It is null at first and after an unknown gift id.
     */
    public Prop currentProp;
    private FaceUHelper renderer;
    private final FURenderKit    renderKit = FURenderKit.g();

    private SensorManager sensorManager;

    boolean              isFrontCamera = true;
    /**
     * True until the first onTextureProcess call prepares the renderer, and true again after
     * onTextureDestroyed, so the next texture is prepared anew.
     */
    boolean              needsInit = true;
    private long lastTextureTime;


    public FaceUNewController(Context context){
        this.init(context);
    }

    private void init(Context context){
        // initialize is wrapped in a Runnable and handed to f_2, while the renderer field takes
        // the same singleton that this Runnable initialises.
        f_2.b().a(new Runnable() {
            @Override
            public void run() {
                FaceUHelper.getInstance().initialize(context);

            }
        });
        renderer=FaceUHelper.getInstance();
         //开启sensor事件，计算重力加速度
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener stays registered until release, and each reading arrives in onSensorChanged
        // at the normal sensor rate.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }



    /**
     * Unregisters the sensor listener and clears the renderer reference; it does not call destroy
     * on the renderer or reset needsInit.
     */
    public void release() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (renderer != null) {
            renderer = null;
        }
    }

    public FaceUHelper getRenderer() {
        return renderer;
    }


    /**
     * Chooses an effect bundle for the gift id and passes the previous and new props to the render
     * kit. A null or empty id selects the EffectNone bundle. An id with no case, such as "69",
     * gives a null prop, so currentProp becomes null.
     */
    public void applyGiftProp(String giftId) {
        Log.d("FaceUController", "handleFaceUGift:id=" + giftId);
        Prop prop;
        if (TextUtils.isEmpty(giftId)) {
            prop = new a_2(new FUBundleData(EffectEnum.EffectNone.effect().a()));
        } else {
            switch (giftId) {
                case "66":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_yingtaomao.effect().a()));
                    break;
                case "67":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_yutuzi.effect().a()));
                    break;
                case "68":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_qxhua_zh_fu.effect().a()));
                    break;
                case "70":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_hudie_lm_fu.effect().a()));
                    break;
                case "71":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_xiaoji.effect().a()));
                    break;
                case "72":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_baozi_lm_fu.effect().a()));
                    break;
                case "73":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_nuqwa_zh_fu.effect().a()));
                    break;
                case "103":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_fantuan_lm_fu.effect().a()));
                    break;
                case "104":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_fu_lm_yang.effect().a()));
                    break;
                case "105":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_gaoshiqing.effect().a()));
                    break;
                case "106":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_haijun_lm_fu.effect().a()));
                    break;
                case "107":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_huanlady2.effect().a()));
                    break;
                case "108":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_item0510.effect().a()));
                    break;
                case "109":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_mofamao.effect().a()));
                    break;
                case "110":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_sdhdj.effect().a()));
                    break;
                case "111":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_pig.effect().a()));
                    break;
                case "112":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_huangguan_ztt_fu.effect().a()));
                    break;
                case "113":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_ugly.effect().a()));
                    break;
                case "114":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_mouth.effect().a()));
                    break;
                case "115":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_magic.effect().a()));
                    break;
                case "183":
                    prop = new a_2(new FUBundleData(EffectEnum.Effect_halloween.effect().a()));
                    break;
                default:
                    prop = null;
            }
        }
        // currentProp must be read here, before it is overwritten on the next line, because the
        // call takes both the outgoing and the incoming prop.
        renderKit.k().h(currentProp, prop);
        currentProp = prop;



    }



    /**
     * Returns 0 without rendering when preparation is pending; otherwise it returns the id from
     * the last renderTexture call. lastTextureTime starts at 0, so the first frame after
     * construction renders once. A frame arriving 100 ms after the previous render renders twice,
     * and one arriving 300 ms later renders once.
     */
    public int onTextureProcess(int textureId, int mInputTextureWidth, int mInputTextureHeight, TextureFrame frame) {
        if (needsInit) {
            Log.d("FaceUController", "onTextureCustomProcess: texture:" + textureId + ", width:" + mInputTextureWidth + ", height:" + mInputTextureHeight);
            renderer.prepare(frame);
            needsInit = false;
            return 0;
        }
        // 距上次纹理不足200ms时额外渲染一次
        if ((System.currentTimeMillis() - lastTextureTime) < 200) {
            renderer.renderTexture(null, textureId, mInputTextureWidth, mInputTextureHeight);
        }
        // Only this call's result is returned, and any extra render above is discarded. The
        // timestamp is taken after this render, so the 200 ms gap runs from the end of one frame's
        // rendering.
        int tid = renderer.renderTexture(null, textureId, mInputTextureWidth, mInputTextureHeight);
        lastTextureTime = System.currentTimeMillis();
        return tid;
    }

    /**
     * Tears down the renderer and makes the next onTextureProcess call prepare from its frame
     * instead of rendering.
     */
    public void onTextureDestroyed() {
        Log.d("FaceUController", "onTextureDestroyed tid:" + Thread.currentThread().getId());
        renderer.destroy();
        needsInit = true;
    }


    /**
     * Flips between front and back and pushes the new facing to the renderer. If renderer is null,
     * only the fields change.
     */
    public void switchCamera() {
        isFrontCamera = !isFrontCamera;
        cameraFacing = isFrontCamera ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK;
        if (renderer != null) {
            renderer.setCameraFacing(cameraFacing);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            int direction = 0;
            // Only the x and y axes decide the angle. If neither exceeds 3 in magnitude, as with
            // the device lying flat, the last angle stays in effect. Otherwise the larger axis
            // wins, and a tie goes to y: x = 9.5, y = 0.5 gives 180; x = 0.2, y = 9.8 gives 90; y
            // = -9.8 gives 270.
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    direction = x > 0 ? 180 : 0;
                } else {
                    direction = y > 0 ? 90 : 270;
                }
                renderer.setDeviceOrientation(direction);
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // No-op
    }
}
