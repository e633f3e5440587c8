// Stand-in for the beauty renderer's listener (FaceRenderListener).
package faceu.sdk.render.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

import faceu.render.beauty.frame.TextureFrame;

/**
 * Implementers also receive TextureFrame's prepare and reset calls.
 */
public interface FaceRenderListener extends TextureFrame {
    void onRangeChanged(double min, double max);

    void onAIProcessorChanged(FUAIProcessorEnum aiProcessEnum, int curPosition);
}
