package com.garribex.live.ui.live.dialog;

import androidx.fragment.app.DialogFragment;

import com.garribex.live.ui.live.view.GiftListView;

/**
 * It declares nothing; GiftListView's methods are left to a subclass.
 */
public abstract class LivePkRewardDialog extends DialogFragment implements GiftListView {
}
