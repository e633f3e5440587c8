// Stand-in for FaceUnity's AI kit (shrunk name f.d.b.c_2): keeps the AI processor that is on.
package f.d.b;

import com.faceunity.core.enumeration.FUAIProcessorEnum;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private FUAIProcessorEnum processor;

    public static c_2 f() {
        return INSTANCE;
    }

    public void o(FUAIProcessorEnum processor) {
        this.processor = processor;
    }

    public FUAIProcessorEnum getProcessor() {
        return processor;
    }
}
