package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.WishBuild;

import java.util.List;

/**
 * MVP view for wish loading, with list, error, empty and progress states.
 */
public interface WishBuildView extends BaseView {

    void showWishList(List<WishBuild> wishBuildList);

    void showWishError(String errorMsg);

    void showWishEmpty();

    void showWishProgress(int progressPercent);
}
