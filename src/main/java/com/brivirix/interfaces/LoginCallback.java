/*
 * Declares the cancel and error notifications that QQLoginCallback extends with a success case.
 */
package com.brivirix.interfaces;

public interface LoginCallback {
    void onCancel();
    void onError();
}
