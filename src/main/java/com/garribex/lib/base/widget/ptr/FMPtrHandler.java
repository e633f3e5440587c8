package com.garribex.lib.base.widget.ptr;

/**
 * The PtrHandler of FMPtrFrameLayout screens; subclasses give onRefreshBegin.
 */
public abstract class FMPtrHandler extends PtrDefaultHandler {
}
