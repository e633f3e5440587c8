package com.garribex.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.R;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.widget.dialog.SocialAccostDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The batch greeting dialog hands back the users that stay ticked, and nothing while none is. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialAccostDialogTest {

    private static SocialUserEntity user(String name) {
        SocialUserEntity u = new SocialUserEntity();
        u.setNickname(name);
        return u;
    }

    @Test
    public void handsBackOnlyTheTickedUsers() throws Exception {
        FreshApp.start();
        Backend.signedIn("greeter");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<SocialUserEntity> users = Arrays.asList(user("Ann"), user("Bob"));
        List<List<? extends SocialUserEntity>> handed = new ArrayList<>();
        SocialAccostDialog dialog = new SocialAccostDialog(page, users).setOnAccostListener(handed::add);
        dialog.show();

        RecyclerView list = dialog.findViewById(R.id.rv_accost);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        View bob = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.tv_accost_name)).getText().toString());
        bob.findViewById(R.id.layout_accost).performClick();
        assertFalse(bob.findViewById(R.id.iv_accost_sel).isSelected());

        dialog.findViewById(R.id.btn_dlg_accost).performClick();
        assertEquals(1, handed.size());
        assertEquals(Arrays.asList(users.get(0)), handed.get(0));
        assertFalse(dialog.isShowing());

        // With every user unticked the dialog stays open and hands nothing back.
        SocialAccostDialog none = new SocialAccostDialog(page, Arrays.asList(user("Cy"))).setOnAccostListener(handed::add);
        none.show();
        RecyclerView one = none.findViewById(R.id.rv_accost);
        one.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        one.layout(0, 0, 720, 1280);
        one.getLayoutManager().findViewByPosition(0).findViewById(R.id.layout_accost).performClick();
        none.findViewById(R.id.btn_dlg_accost).performClick();
        assertEquals(1, handed.size());
        assertTrue(none.isShowing());
    }
}
