// Stand-in for FaceUnity's render engine controller of one model (BaseSingleController); renders nothing.
package com.faceunity.core.controller;

public abstract class BaseSingleController {
}
