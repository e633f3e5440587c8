package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.mvp.BaseView;

/**
 * View callbacks for a result, a detail or an error message.
 */
public interface MessageView extends BaseView {
    void showResult(String uid, String content);
    void showDetail(String title, String content, String time);
    void showError(String msg);
}
