// Stand-in for FaceUnity's render engine camera sides (CameraFacingEnum).
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT, CAMERA_BACK
}
