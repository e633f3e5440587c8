/*
 * Adds a success notification carrying a QQLoginInfo to the cancel and error cases inherited from
 * LoginCallback.
 */
package com.brivirix.interfaces;

import com.brivirix.model.QQLoginInfo;

public interface QQLoginCallback extends  LoginCallback{
    void onSuccess(QQLoginInfo qqLoginInfo);
}
