/*
 * Carries a push-message result: action status, error code, error display and info texts, and the
 * accounts that failed. Every getter and setter reads or writes the capitalized field of the same
 * name, so those capitalized fields hold the values callers see.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class AdminPushMsgEntity implements Serializable {
    private String ActionStatus;
    private int ErrorCode;
    private String ErrorDisplay;
    private String ErrorInfo;
    private String actionStatus;
    private int errorCode;

    public String getActionStatus() {
        return ActionStatus;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorDisplay() {
        return ErrorDisplay;
    }

    public String getErrorInfo() {
        return ErrorInfo;
    }

    public List<String> getFailAccounts() {
        return FailAccounts;
    }

    /**
     * Stays null until setFailAccounts is called.
     */
    private List<String> FailAccounts;

    public void setActionStatus(String actionStatus) {
        ActionStatus = actionStatus;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorDisplay(String errorDisplay) {
        ErrorDisplay = errorDisplay;
    }

    public void setErrorInfo(String errorInfo) {
        ErrorInfo = errorInfo;
    }

    public void setFailAccounts(List<String> failAccounts) {
        FailAccounts = failAccounts;
    }
}
