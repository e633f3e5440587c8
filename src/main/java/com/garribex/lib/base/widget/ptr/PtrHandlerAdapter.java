package com.garribex.lib.base.widget.ptr;

/**
 * A PtrHandler of the content's own scroll position; subclasses give onRefreshBegin.
 */
public abstract class PtrHandlerAdapter extends PtrDefaultHandler {
}
