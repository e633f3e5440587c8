/*
 * Plays the entrance animation for guard types "0", "1" and "2" by hosting a GiftAnimationFragment
 * in the container R.id.fl_car_animation, with atlas and json files taken from the app's internal
 * files directory. While attached it listens on EventBus: an EventCarInto calls showCar, and an
 * EventCarGone hides the view. setParent must be called before any car arrives, because both
 * adding and removing the fragment go through the parent's child fragment manager. When the
 * fragment reports the animation finished, the view hides, the fragment is removed and
 * CarQueueManager moves to the next entry.
 */
package com.garribex.live.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.gamegift.GiftAnimationFragment;
import com.android.gamegift.GiftAnimationListener;
import com.android.liveim.event.EventCarGone;
import com.android.liveim.event.EventCarInto;
import com.android.liveim.event.EventMsgIntoRoom;
import com.garribex.live.R;
import com.garribex.live.utils.CarQueueManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCarView2 extends FrameLayout {

    CarUserJoinView joinView;
    Fragment parentFragment;
    /**
     * Holds the most recently created fragment; the finish callback removes whatever this refers
     * to at that moment.
     */
    GiftAnimationFragment atlasFragment;
    private boolean protect;

    /**
     * Unlike UserCarView, every constructor here inflates the layout.
     */
    public UserCarView2(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_user_car_view2, this, true);
        joinView = view.findViewById(R.id.car_join_view);
    }

    public UserCarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserCarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventCarInto event) {
        String guardType = event.eventMsgIntoRoom.getGuardType();
        // Only these three values are handled; any other guard type is ignored, and a null one
        // makes the switch throw.
        switch (guardType) {
            case "0":
            case "1":
            case "2":
                showCar(event.eventMsgIntoRoom);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventCarGone event) {
        setVisibility(View.GONE);
    }

    public void setParent(Fragment parent) {
        this.parentFragment = parent;
    }

    /**
     * 显示座驾
     *
     * @param msg 进场消息
     */
    public void showCar(EventMsgIntoRoom msg) {
        setVisibility(View.VISIBLE);
        Log.e("UserCarView2", "VISIBLE");

        protect = msg.isProtect();
        // Protected entrances skip the join banner line.
        if (!protect) {
            joinView.addJoin(msg);
        }

        // Both paths come from the guard type; an unknown type yields two empty paths.
        atlasFragment = GiftAnimationFragment.newInstance(getAtlasPath(msg.getGuardType()),
                getJsonPath(msg.getGuardType()), new GiftAnimationListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onAnimationFinished() {
                        protect = false;
                        // Hiding is posted to this view's message queue rather than run directly
                        // inside the callback.
                        post(() -> hideView());
                        // commitAllowingStateLoss lets the removal go through even after the
                        // host's state is saved, at the cost of it not being restored.
                        parentFragment.getChildFragmentManager().beginTransaction()
                                .remove(atlasFragment)
                                .commitAllowingStateLoss();
                        CarQueueManager.getInstance().showNextRoom();
                    }

                    private void hideView() {
                        setVisibility(GONE);
                        Log.e("UserCarView2", "GONE");
                    }
                });
        // replace drops any fragment already in the container before adding the new one under the
        // tag "AtlasFrg".
        parentFragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_car_animation, atlasFragment, "AtlasFrg")
                .commitAllowingStateLoss();
    }

    /**
     * Maps "0", "1" and "2" to an .atlas file in getFilesDir(); e.g. "1" gives filesDir +
     * "/feichuan.atlas", and any other value returns an empty string.
     */
    public String getAtlasPath(String giftId) {
        String path = "";

        switch (giftId) {
            case "0":
                path = getContext().getFilesDir() + "/saiche" + ".atlas";
                break;
            case "1":
                path = getContext().getFilesDir() + "/feichuan" + ".atlas";
                break;
            case "2":
                path = getContext().getFilesDir() + "/shenlong" + ".atlas";
                break;
        }
        return path;
    }

    /**
     * Same mapping as getAtlasPath with a .json suffix; this parameter also receives a guard type.
     */
    public String getJsonPath(String channelName) {
        String path = "";
        switch (channelName) {
            case "0":
                path = getContext().getFilesDir() + "/saiche" + ".json";
                break;
            case "1":
                path = getContext().getFilesDir() + "/feichuan" + ".json";
                break;
            case "2":
                path = getContext().getFilesDir() + "/shenlong" + ".json";
                break;
        }
        return path;
    }

}
