// Stand-in for the beauty renderer (FaceUHelper): keeps its camera side and orientation; draws nothing and hands the input texture back.
package faceu.render.beauty;

import android.content.Context;

import com.faceunity.core.enumeration.CameraFacingEnum;

import faceu.render.beauty.frame.TextureFrame;

/**
 * A single shared instance stores camera side and orientation, calls the frame's onPrepare in
 * prepare and onReset in destroy, and renderTexture returns textureId unchanged.
 */
public class FaceUHelper {
    private static final FaceUHelper INSTANCE = new FaceUHelper();
    private Context context;
    private TextureFrame frame;
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private int deviceOrientation;

    public static FaceUHelper getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(TextureFrame frame) {
        this.frame = frame;
        frame.onPrepare();
    }

    public int renderTexture(byte[] image, int textureId, int width, int height) {
        return textureId;
    }

    public void destroy() {
        if (frame != null) {
            frame.onReset();
            frame = null;
        }
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public CameraFacingEnum getCameraFacing() {
        return cameraFacing;
    }

    public void setDeviceOrientation(int deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }
}
