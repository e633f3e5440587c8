// Stand-in for the beauty renderer's process callback (ProcessCallback).
package face.render.base.callback;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

import faceu.render.beauty.frame.TextureFrame;

public interface ProcessCallback extends TextureFrame {
    void onStats(double fps, double cost);

    void onAiProcessorChanged(FUAIProcessorEnum aiProcessorEnum, int status);
}
