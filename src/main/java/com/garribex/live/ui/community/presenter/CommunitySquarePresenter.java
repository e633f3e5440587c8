/*
 * Loads one page of square entries, filtered by keyword, and passes the records to a SquareView.
 * hasMore acts as a gate: a load closes it, and only an error or setPaging opens it again. The
 * caller must call setPaging before each further page.
 */
package com.garribex.live.ui.community.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.community.model.SquareModel;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

public class CommunitySquarePresenter extends BasePresenter<BaseView> {

    private SquareModel model;

    private String keyword;

    /**
     * page and offset start at 0 and keyword starts null. All three are sent to the model exactly
     * as stored.
     */
    private int page;

    private int offset;

    private boolean hasMore = true;
    private SquareView squareView;

    public interface SquareView extends BaseView {
        void showSquares(List<AnchorInfo> anchorInfos);
    }

    public CommunitySquarePresenter(SquareModel model, SquareView squareView) {
        super(squareView);
        this.squareView = squareView;
        this.model = model;
    }

    public void loadSquare(){
        if(hasMore) {
            // The gate closes before the request, so repeated calls while a load is running send
            // nothing.
            hasMore = false;
            // Requests 10 entries per page.
            addCall(model.loadSquare(keyword, page, offset, 10, new ResModelCallback2<SquareEntity>() {
                @Override
                public void onError(Throwable t) {
                    if(squareView!=null) {
                        squareView.setLoading(false);
                    }
                    // Only failure reopens the gate so the same page can be retried. Success
                    // leaves it closed until setPaging is called.
                    hasMore = true;
                }

                @Override
                public void onSuccess(SquareEntity squareEntity) {
                    if(squareEntity!=null&&squareEntity.getSquarePage()!=null&&squareView!=null){
                        // The success path does not clear the loading flag. A null entity or null
                        // page shows nothing and still leaves the gate closed.
                        squareView.showSquares(squareEntity.getSquarePage().getRecords());
                    }
                }
            }));
        }
    }
    public void setPaging(int page,int offset,boolean hasMore){
        this.page=page;
        this.offset=offset;
        this.hasMore=hasMore;
    }

    public void setKeyword(String keyword){
        this.keyword=keyword;
    }


}
