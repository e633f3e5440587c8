package com.garribex.live.ui.live.dialog;

import androidx.fragment.app.DialogFragment;

import com.garribex.live.ui.live.view.GiftListView;

/**
 * It declares nothing, so GiftListView can have no abstract methods.
 */
public class LivePkRewardDialog extends DialogFragment implements GiftListView {
}
