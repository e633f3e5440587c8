// Stand-in for FaceUnity's render engine avatar item kinds (ItemType), used only as a type.
package com.faceunity.core.avatar.control;

public enum ItemType {
}
