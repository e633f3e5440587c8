/*
 * Chains PtrUIHandler listeners in a singly linked list whose nodes are themselves PtrUIHandlers,
 * so one call on the head fans out to every registered handler in the order it was added. A node
 * made by create() starts empty; addHandler fills that head first and then appends new nodes after
 * it. Each dispatch method walks from the node it is called on to the tail and skips nodes whose
 * handler is null.
 */
package com.garribex.lib.base.widget.ptr;

class PtrUIHandlerHolder implements PtrUIHandler {

    public static void addHandler(PtrUIHandlerHolder head, PtrUIHandler ptrUIHandler) {
        // A null handler or a null head is ignored silently.
        if (ptrUIHandler == null) {
            return;
        }
        if (head == null) {
            return;
        }
        // The empty head is reused for the first handler instead of getting a new node.
        if (head.handler == null) {
            head.handler = ptrUIHandler;
            return;
        }
        // Walks to the tail and checks each node on the way, so a handler already in the list is
        // not added twice; the loop ends with head on the last node.
        while (true) {
            if (head.contains(ptrUIHandler)) {
                return;
            }
            if (head.next == null) {
                break;
            }
            head = head.next;
        }
        // New handlers always go at the tail, so call order matches registration order.
        PtrUIHandlerHolder newHolder = new PtrUIHandlerHolder();
        newHolder.handler = ptrUIHandler;
        head.next = newHolder;
    }

    public static PtrUIHandlerHolder create() {
        return new PtrUIHandlerHolder();
    }

    private PtrUIHandlerHolder() { }

    private PtrUIHandler handler;

    private PtrUIHandlerHolder next;

    private boolean contains(PtrUIHandler ptrUIHandler) {
        // Compares by reference, so two distinct handler objects that are equal are both kept.
        return handler != null && handler == ptrUIHandler;
    }

    private PtrUIHandler getHandler() {
        return handler;
    }

    public boolean hasHandler() {
        return handler != null;
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame, boolean hasFooter) {
        PtrUIHandlerHolder current = this;
        // The do-while always handles the current node, including an empty head, before it moves
        // on.
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshPrepare(frame, hasFooter);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        PtrUIHandlerHolder current = this;
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIReset(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        PtrUIHandlerHolder current = this;
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        PtrUIHandlerHolder current = this;
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshBegin(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        PtrUIHandlerHolder current = this;
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshComplete(frame);
            }
            current = current.next;
        } while (current != null);
    }

    @Override
    public void onUIRefreshFinish(PtrFrameLayout frame) {
        // Unlike the other dispatchers, this one returns at once when this node has no handler, so
        // an empty head sends no finish callback.
        if (!hasHandler()) {
            return;
        }
        PtrUIHandlerHolder current = this;
        do {
            final PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshFinish(frame);
            }
            current = current.next;
        } while (current != null);
    }

}
