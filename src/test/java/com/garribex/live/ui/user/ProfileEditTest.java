/*
 * Before each test, creates and signs in a user named Old with an avatar. Each test edits the
 * profile through its screens and reads the result back from the backend record, through
 * SocialUserModel.fetchSocialUserInfo, or through the real-name API. Screen drives the edits by
 * typing, clicking, tapping text, picking a file and stroking the city picker, then settles until
 * the activity finishes or a reply arrives. Several edit screens are opened directly with the
 * intent extras they read, such as nickname, realName, or status and key.
 */
package com.garribex.live.ui.user;

import com.galreren.live.R;
import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.api.ApiManager;
import com.garribex.live.ui.user.activity.ModifyInterestActivity;
import com.garribex.live.ui.user.activity.ModifyListActivity;
import com.garribex.live.ui.user.activity.ModifyRealNameActivity;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.user.activity.UserEditNameActivity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.ui.user.model.SocialUserModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Editing the profile: a new name, avatar, signature, hobby tag, address and list choice are saved and read back; a name with a space is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileEditTest {

    private String me;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        // Old is the starting nickname that the refused-name test expects to survive.
        me = Backend.user("Old", "faceUrl", "avatar.png");
        Backend.signIn(me);
    }

    @Test
    public void newNameIsSavedAndReadBack() throws Exception {
        Screen screen = Screen.open(UserEditNameActivity.class, new Intent().putExtra("nickname", "Old"));
        screen.type("et_user_name", "Lily_2");
        screen.click("btn_top_action");
        // A finishing activity shows that the save was answered; the loop settles up to 20 times
        // at 100 ms.
        for (int i = 0; i < 20 && !screen.activity().isFinishing(); i++) screen.settle(100);
        assertTrue(screen.activity().isFinishing());
        assertEquals("Lily_2", Backend.record(me).get("nickname"));

        List<SocialUserInfoEntity> read = new ArrayList<>();
        // Subscribing with read::add collects the fetched info once the reply lands, which the
        // loop below waits for by settling.
        new SocialUserModel().fetchSocialUserInfo(me).subscribe(read::add);
        for (int i = 0; i < 20 && read.isEmpty(); i++) screen.settle(100);
        assertEquals("Lily_2", read.get(0).getNickname());
    }

    @Test
    public void nameWithASpaceIsNotSent() throws Exception {
        Screen screen = Screen.open(UserEditNameActivity.class, new Intent().putExtra("nickname", "Old"));
        screen.type("et_user_name", "Li Lei");
        screen.click("btn_top_action");
        // There is no finish to wait for, so a fixed 300 ms sleep and one settle give any request
        // time to arrive. The screen staying open and the old name staying in place show that
        // nothing was saved.
        SystemClock.sleep(300);
        screen.settle(100);
        assertFalse(screen.activity().isFinishing());
        assertEquals("Old", Backend.record(me).get("nickname"));
    }

    @Test
    public void avatarAndSignatureAreSavedAndReadBack() throws Exception {
        Screen screen = Screen.open(UserEditActivity.class, null);
        screen.settle(500);
        screen.click("iv_edit");
        screen.click("tvUpload");
        // The picker returns the app's launcher icon from the source tree, by a path relative to
        // the directory the tests run in.
        screen.pick(new java.io.File("src/main/res/mipmap-xxhdpi/app_ic_launcher.png"));
        screen.click("layout_user_signature");
        screen.type("user_signature_et", "新的签名");
        screen.tap("完成");
        screen.settle(500);
        screen.click("btn_top_action");
        screen.settle(500);

        List<SocialUserInfoEntity> read = new ArrayList<>();
        new SocialUserModel().fetchSocialUserInfo(me).subscribe(read::add);
        for (int i = 0; i < 20 && read.isEmpty(); i++) screen.settle(100);
        assertEquals("新的签名", read.get(0).getSignature());
        // The read-back faceUrl must be a key of the backend's files table, which holds the
        // uploaded files.
        assertTrue(read.get(0).getFaceUrl(), Backend.table("files").containsKey(read.get(0).getFaceUrl()));
    }

    @Test
    public void hobbyTagAddressAndListChoiceAreSavedAndReadBack() throws Exception {
        Screen screen = Screen.open(UserEditActivity.class, null);
        screen.settle(500);
        screen.tap("运动");
        screen.tap("跑步");
        screen.tap("完成");
        screen.click("layout_user_city");
        // Strokes selectCity at x 50 from y 300 up to y 200, which scrolls the picker away from
        // the place it first shows.
        screen.stroke(screen.view("selectCity"), 50, 300, 50, 200);
        screen.click("btn_confirm");
        // Reads the place shown after the confirm, to compare it with what the backend returns.
        String place = ((android.widget.TextView) screen.view("tv_user_city")).getText().toString();
        screen.click("tv_user_professional");
        screen.tap("工程师");
        screen.click("btn_top_action");
        screen.settle(500);

        List<SocialUserInfoEntity> read = new ArrayList<>();
        new SocialUserModel().fetchSocialUserInfo(me).subscribe(read::add);
        for (int i = 0; i < 20 && read.isEmpty(); i++) screen.settle(100);
        // Hobbies come back as JSON text, so the check looks for the tapped tag's title inside it.
        assertTrue(read.get(0).getHobbies(), read.get(0).getHobbies().contains("\"title\":\"跑步\""));
        // The place must be two space-separated parts, for example "A B", and must not be the
        // hidden 隐身 place that an untouched save stores.
        assertTrue(place, place.matches("\\S+ \\S+") && !place.startsWith("隐身"));
        assertEquals(place, read.get(0).getLocation());
        assertEquals("工程师", read.get(0).getOccupation());
    }

    @Test
    public void anUnsetBirthdayAndPlaceAreSavedAsValuesTheAppReadsAsUnset() throws Exception {
        Screen screen = Screen.open(UserEditActivity.class, null);
        screen.settle(500);
        // Saves at once, with no field edited.
        screen.click("btn_top_action");
        screen.settle(500);
        // the homepage takes this birthday for none (it shows no star sign), and the city picker's hidden place is 隐身
        assertEquals(screen.activity().getString(R.string.homepage_info_text), Backend.record(me).get("birthday"));
        assertEquals("隐身", Backend.record(me).get("location"));
    }

    @Test
    public void aRealNameScreenOpenedByIntentSavesAndTheNameIsReadBack() throws Exception {
        // An empty realName extra opens the screen with no name filled in.
        Screen screen = Screen.open(ModifyRealNameActivity.class, new Intent().putExtra("realName", ""));
        screen.type("et_name", "林小凡");
        screen.tap("保存");
        for (int i = 0; i < 20 && !screen.activity().isFinishing(); i++) screen.settle(100);
        assertTrue(screen.activity().isFinishing());
        // Reads the real name back through the API synchronously, rather than from the backend
        // table.
        assertEquals("林小凡", ApiManager.getInstance().getRootApi().getRealInfo().execute().body().getData().getRealName());
    }

    @Test
    public void theListScreenOpenedByIntentWithItsKindSavesTheTappedChoice() throws Exception {
        // Opened with status 2 and an empty key; saving the tapped 硕士 into education shows which
        // list this kind opens, and the tap alone saves and closes the screen.
        Screen screen = Screen.open(ModifyListActivity.class, new Intent().putExtra("status", 2).putExtra("key", ""));
        screen.tap("硕士");
        for (int i = 0; i < 20 && !screen.activity().isFinishing(); i++) screen.settle(100);
        assertEquals("硕士", Backend.record(me).get("education"));
    }

    @Test
    public void theInterestScreenOpenedByIntentWithoutEarlierChoicesSavesTheTappedTags() throws Exception {
        // Opened with no extras, so no earlier tags are selected.
        Screen screen = Screen.open(ModifyInterestActivity.class, null);
        screen.tap("跑步");
        screen.tap("完成");
        for (int i = 0; i < 20 && !screen.activity().isFinishing(); i++) screen.settle(100);
        // Saved hobbies hold each tag as JSON with selected and title fields, and the tapped tag
        // must appear as selected.
        assertTrue(String.valueOf(Backend.record(me).get("hobbies")), String.valueOf(Backend.record(me).get("hobbies")).contains("{\"selected\":true,\"title\":\"跑步\"}"));
    }
}
