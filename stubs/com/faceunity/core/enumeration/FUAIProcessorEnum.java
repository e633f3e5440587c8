// Stand-in for FaceUnity's render engine AI processor types (FUAIProcessorEnum).
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR
}
