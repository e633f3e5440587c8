package com.garribex.live.ui.live.view;

import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.ui.live.entity.WishBuild;

import java.util.List;

/**
 * MVP view that receives the list of wish builds.
 */
public interface WishListView extends BaseView {

    void showWishBuildList(List<WishBuild> wishBuilds);
}
