// Stand-in for the beauty renderer's AI status listener (AiStatusListener).
package face.beauty.render.listener;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

import faceu.render.beauty.frame.TextureFrame;

public interface AiStatusListener extends TextureFrame {
    void onProcessorStatus(FUAIProcessorEnum aiProcessorEnum, int status);

    void onTrackingChanged(double time, double cost);
}
