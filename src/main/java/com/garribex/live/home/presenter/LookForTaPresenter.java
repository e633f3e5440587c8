/*
 * Drives a swipe-card deck of recommended users that is fetched page by page. It records each left
 * or right swipe on the server and sends a friend request on every right swipe. The entities list
 * is shared with the adapter: loadData appends to it, the adapter shows it, and when the deck runs
 * empty the adapter's onEmpty asks loadData for the next page. searchPage counts the pages
 * requested, and friendAdded reports whether any friend request succeeded.
 */
package com.garribex.live.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.home.entity.LookForTaEntity;
import com.garribex.live.ui.home.entity.LookForTaListEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ImSessionUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.ResourceRequest;
import com.garribex.live.widget.swipecard.SwipeCardLayout;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LookForTaPresenter extends BasePresenter<LookForTaPresenter.LookForTaView> {
    /**
     * Handed to the adapter by reference, so records appended here become cards once the view is
     * told through onRecordsAppended.
     */
    private List<LookForTaEntity> entities = new ArrayList<>();

    /**
     * Stays 0 until the first load; loadData increments it before each request, so requests ask
     * for page 1, 2, 3, and so on.
     */
    public int searchPage = 0;
    private final int searchPageSize = 100;

    SwipeCardLayout.SwipeCardAdapter cardAdapter;
    /**
     * Becomes true after the first successful friend request and is never reset within this class.
     */
    private boolean friendAdded;

    public LookForTaPresenter(LookForTaView view) {
        super(view);
    }

    public SwipeCardLayout.SwipeCardAdapter createCardAdapter() {
        // The adapter is kept in cardAdapter and also returned to the caller that builds the deck.
        cardAdapter = new SwipeCardLayout.SwipeCardAdapter<LookForTaEntity>(entities) {
            @Override
            public int getLayoutId() {
                return R.layout.item_look_for_ta;
            }

            @Override
            public void onEmpty() {
                // An exhausted deck pulls the next page automatically.
                loadData();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindCard(View view, LookForTaEntity item) {
                LookForTaPresenter.this.view.bindCardView(view, item);
            }

            @Override
            public void onSwipeCancel(View view) {
                // Both overlays are cleared so a card that springs back, or the next card, shows
                // no leftover like or dislike tint.
                view.findViewById(R.id.ll_like).setAlpha(0);
                view.findViewById(R.id.ll_dislike).setAlpha(0);
            }

            @Override
            public void onSwiped(int position, View view) {
                view.findViewById(R.id.ll_like).setAlpha(0);
                view.findViewById(R.id.ll_dislike).setAlpha(0);
            }

            @Override
            public void onDragging(float dx, View view) {
                // The sign of dx picks the overlay: dragging left fades in the dislike view and
                // dragging right fades in the like view. The magnitude is used as alpha, and
                // the other overlay is reset to 0.
                view.findViewById(R.id.ll_like).setAlpha(dx > 0 ? dx : 0);
                // Worked example: dx = -0.4 gives the like view alpha 0 and the dislike view alpha
                // 0.4.
                view.findViewById(R.id.ll_dislike).setAlpha(dx < 0 ? -dx : 0);
            }

            @Override
            public void onSwipeLeft(LookForTaEntity data) {
                // A missing entity or a blank user id sends nothing to the server.
                if (data != null && StringUtils.isNotBlank(data.getUserId())) {
                    sendPreference(false, data.getUserId());
                }
            }

            @Override
            public void onSwipeRight(LookForTaEntity data) {
                if (data != null && StringUtils.isNotBlank(data.getUserId())) {
                    // The preference is sent first, then the friend request; the two run
                    // independently of each other.
                    sendPreference(true, data.getUserId());
                    ImSessionUtils.addFriend2(data.getUserId(), new ImSessionUtils.FriendAddCallback() {
                        @Override
                        public void onResult(V2TIMFriendOperationResult result) {
                            // Only a successful result sets the flag; errors change nothing.
                            friendAdded = true;
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
            }
        };
        return cardAdapter;
    }

    public void loadData() {
      LookForTaPresenter.this.view.setLoading(true);
        // The page counter advances when the request is sent, not when it succeeds; each request
        // asks for up to 100 records.
        Call<ResModel<LookForTaListEntity>> call = ApiManager.getInstance().getRootApi().searchRecommend(++searchPage, searchPageSize);
        call.enqueue(new ResModelCallback2<LookForTaListEntity>() {
            @Override
            public void onError(Throwable e) {
                if (LookForTaPresenter.this.view != null) {
                    LookForTaPresenter.this.view.setLoading(false);
                }
                ApiErrorHandler.handleError(e);
            }
            @Override
            public void onSuccess(LookForTaListEntity data) {
                if (LookForTaPresenter.this.view == null) {
                    return;
                }
              LookForTaPresenter.this.view.setLoading(false);
                // A null or empty page is taken as the end of the recommendations, and the view is
                // told to leave.
                if (data == null || DataUtils.isListEmpty(data.getRecords())) {
                  LookForTaPresenter.this.view.leave();
                    return;
                }
                entities.addAll(data.getRecords());
              LookForTaPresenter.this.view.onRecordsAppended();
                // Fires once, when the response for page 2 arrives, unless searchPage is reset
                // from outside.
                if (searchPage==2){
                    ResourceRequest.requestResource("SEARCH_PAGE");
                }
            }
        });
        addCall(call);
    }

    public boolean isFriendAdded() {
        return friendAdded;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        // Clearing the shared list after the base disconnect drops the cached records that the
        // adapter also references.
        entities.clear();
    }

    public void sendPreference(boolean isLike, String targetId) {
        // Sends "LIKE" or "DISLIKE" with source "SEARCH"; both the response and any failure are
        // ignored.
        Call call = ApiManager.getInstance().getRootApi().evaluateRecommend(isLike ? "LIKE" : "DISLIKE", "SEARCH", targetId);
        call.enqueue(new ResModelCallback2() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onError(Throwable e) {
            }
        });
        addCall(call);
    }

    public interface LookForTaView extends BaseView {
        void bindCardView(View view, LookForTaEntity item);
        void leave();

        void onRecordsAppended();
    }
}
