/*
 * Opens a screen whose whole content is one AnchorRealLoveGroupMemberFrg for a given anchor
 * number. The static start method puts that number into the intent, and onCreate reads it back and
 * hands it to the fragment.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.lib.base.BaseActivity;
import com.garribex.live.ui.mine.fragment.AnchorRealLoveGroupMemberFrg;
import com.garribex.live.utils.FragmentNavigator;
import com.tencent.qcloud.tim.uikit.R;

public class AnchorRealLoveGroupMemberActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and onCreate; if the two ever differ, getStringExtra
     * returns null and the fragment gets no anchor number.
     */
    public static String KEY_ANCHOR_NO = "key_anchorNo";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_real_love_group_member;
    }


    public static void start(Context context, String anchorNo) {
        Intent intent = new Intent(context, AnchorRealLoveGroupMemberActivity.class);
        intent.putExtra(KEY_ANCHOR_NO, anchorNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String anchorNo = getIntent().getStringExtra(KEY_ANCHOR_NO);
        FragmentNavigator.addFragmentToManager(AnchorRealLoveGroupMemberFrg.newInstance(anchorNo), R.id.container, AnchorRealLoveGroupMemberFrg.class.getSimpleName(), getSupportFragmentManager());
    }
}
