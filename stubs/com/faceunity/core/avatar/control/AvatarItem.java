// Stand-in for FaceUnity's render engine avatar item (AvatarItem), used only as a type.
package com.faceunity.core.avatar.control;

public class AvatarItem {
}
