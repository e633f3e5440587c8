/*
 * A bottom-anchored dialog that shows one of two child fragments in a single container and
 * switches between them when EventBus events arrive. It registers on EventBus in onCreate and
 * unregisters in onDestroy, so both subscriber methods work only while the fragment exists. A
 * MarkerS event brings up the gift fragment. A ContactInfo event passes its name, phone and
 * address to the wish fragment when the name is non-null, then brings the wish fragment back.
 * onStart sizes the window to the full screen width and 500 dp tall, pinned to the bottom.
 */
package com.garribex.live.ui.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.helper.FragmentSwitcher;
import com.garribex.live.LiveApplication;
import com.garribex.live.event.MarkerS;
import com.garribex.live.event.ContactInfo;
import com.garribex.live.ui.live.fragment.AddWishFragment;
import com.garribex.live.ui.live.fragment.ChooseGiftFragment;
import com.umeng.umcrash.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddWishDialog extends BaseDialogFragment {


    /**
     * Both child fragments are rebuilt by initView each time the view is created, so onEvent only
     * works after onCreateView has run.
     */
    private ChooseGiftFragment giftFragment;
    private AddWishFragment wishFragment;
    FragmentActivity hostActivity;
    /**
     * Index 0 tags the wish fragment and index 1 the gift fragment; the whole array goes with
     * every switch.
     */
    private String[] tabTags = {"addWish", "chooseGift"};


    /**
     * The activity from the other constructor is not in the arguments, so a dialog recreated
     * through this constructor has hostActivity null.
     */
    public AddWishDialog() {
    }

    public AddWishDialog(FragmentActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void initView() {
        wishFragment = new AddWishFragment();
        giftFragment = new ChooseGiftFragment();
        // The dialog opens on the wish fragment.
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), wishFragment, R.id.content, tabTags[0], tabTags);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyleWish);
        EventBus.getDefault().register(this);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_wish, container, false);
        // initView runs here, before the view is returned, so the fragments exist by the time the
        // user can act.
        initView();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ContactInfo contactInfo) {
        String name = contactInfo.name;
        // With a null name the form keeps its previous values, but the view still switches back to
        // the wish fragment.
        if (name != null) {
            wishFragment.setGift(name, contactInfo.phone, contactInfo.address);
        }
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), wishFragment, R.id.content, tabTags[0], tabTags);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // getWindow() can return null; the size is then left as it is.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.getScreenWidth(LiveApplication.getInstance());
        // The height is a fixed 500 dp, converted to pixels for this device.
        lp.height = DensityUtils.dp2px(LiveApplication.getInstance(), 500.0F);
        lp.gravity = Gravity.BOTTOM; //底部
        window.setAttributes(lp);
    }

    @Subscribe
    public void onEvent(MarkerS chooseGiftEvent) {
        FragmentSwitcher.showOnlyFragment(getChildFragmentManager(), giftFragment, R.id.content, tabTags[1], tabTags);
    }
}
