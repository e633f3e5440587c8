/*
 * Hosts the signed-in user's own post list: it reads the current user id from UserSession and
 * places a HomepagePostFragment for it into R.id.container.
 */
package com.garribex.live.ui.community.activity;

import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.fragment.HomepagePostFragment;
import com.garribex.live.utils.FragmentNavigator;

public class UserPageActivity extends BaseActivity {

    HomepagePostFragment postFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = UserSession.getInstance().getUserInfo().getUserId();
        postFragment = HomepagePostFragment.newInstance(userId);
        // On a restore, the fragment manager brings back the earlier fragment itself, so the
        // instance just built is only added on a first creation.
        if (savedInstanceState == null) {
            FragmentNavigator.addFragment(postFragment, R.id.container, this);
        }
    }
}
