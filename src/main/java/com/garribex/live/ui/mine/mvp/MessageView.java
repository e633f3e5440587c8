/*
 * View callbacks for an outcome tied to a gift id and target id: a result, detail tips, or an
 * error message.
 */
package com.garribex.live.ui.mine.mvp;

import com.garribex.lib.base.mvp.BaseView;

public interface MessageView extends BaseView {
    void showResult(String giftId, String targetId);
    void showDetail(String tips, String giftId, String targetId);
    void showError(String msg);
}
