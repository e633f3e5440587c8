package com.faceunity.core.avatar.control;

/**
 * @ClassName ControlBase
 */
public class ControlBase {
}
