/*
 * Declares the close, failure and success notifications for one-key login, none of which take
 * arguments.
 */
package com.brivirix.interfaces;

public interface OneKeyLoginCallback {
    void onClose();

    void onFailure();

    void onSuccess2();
}
