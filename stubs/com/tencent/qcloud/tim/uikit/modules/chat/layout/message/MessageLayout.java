// Stand-in for Tencent IM UI kit's message list: the open chat's rows, oldest at the top; scrolling to the top asks for an older page.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends MessageLayoutUI {
    private OnLoadMoreHandler loadMoreHandler;
    private onScrolledListener scrolledListener;
    private OnItemClickListener itemClickListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy < 0 && !canScrollVertically(-1) && loadMoreHandler != null) loadMoreHandler.loadMore();
                if (scrolledListener == null) return;
                if (canScrollVertically(1)) scrolledListener.onScrolled();
                else scrolledListener.onScrollToEnd();
            }
        });
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    public void setOnScrolledListener(onScrolledListener listener) {
        scrolledListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is stored but never called in this stub, whereas the kit reports long
        // presses on a message and taps on an avatar through it.
        itemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        Properties.getInstance().customDrawer = listener;
    }

    /** The stand-in has no message menu. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
    }

    public int getCurrentVisibleViewCount() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        return first < 0 ? 0 : manager.findLastVisibleItemPosition() - first + 1;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) scrollToPosition(getAdapter().getItemCount() - 1);
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface onScrolledListener {
        void onScrollToEnd();

        void onScrolled();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
