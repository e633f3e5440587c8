/*
 * Robolectric tests of community posts and following, each run on a fresh app started before it.
 * Some tests drive presenters and models directly: they hand them the Screens recorder and poll
 * its fields, or a flag, with waitFor until the asynchronous reply lands. Others open activities
 * through Screen, click and type by view id, and check the shown texts, which come as "viewId:
 * text". The test backend's tables (likes, follows, users and so on) are seeded and read directly
 * to check what reached it. When SignedIn users are created in turn, the one made last is the one
 * whose likes and follows are recorded.
 */
package com.garribex.live.community;

import static com.garribex.live.community.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.community.detail.CommunityDetailPresenter;
import com.garribex.live.community.detail.CommunityPresenter;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.activity.ImgGalleryActivity;
import com.garribex.live.ui.community.activity.UserPageActivity;
import com.garribex.live.ui.dynamic.activity.DynamicDetailActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.community.entity.CommentResponse;
import com.garribex.live.ui.community.entity.CommunityDetailEntity;
import com.garribex.live.ui.community.entity.PublishEntity;
import com.garribex.live.ui.community.model.CommunityDetailModel;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.activity.VideoDyActivity;
import com.garribex.live.ui.trtc.presenter.FollowPresenter;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Posts: published, listed on the author's page, liked, commented and shown with their comments; following an author. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityTest {

    /** What the screens are told. */
    static class Screens implements CommunityPresenter.CommunityView, CommunityDetailPresenter.CommunityDetailView, FollowPresenter.FollowView {
        /**
         * These fields start null and only the presenter callbacks below set them, so a test polls
         * them with waitFor to know a load has come back. follows is a boxed Boolean so that null
         * can mean no answer yet.
         */
        List<HomeCommunityItemEntity> posts;
        CommunityDetailEntity detail;
        Boolean follows;

        /**
         * Keeps only the latest list and ignores the refresh flag, so a second load replaces the
         * list rather than appending to it.
         */
        public void showPosts(List<HomeCommunityItemEntity> posts, boolean refresh) {
            this.posts = posts;
        }

        public void updateLikeState(String id, boolean state) {
        }

        public void onDetailLoaded(CommunityDetailEntity entity) {
            detail = entity;
        }

        public void showFollowStatus(boolean follow) {
            follows = follow;
        }

        public void setPresenter(BasePresenter presenter) {
        }

        public void setLoading(boolean loading) {
        }

        public <D> LifecycleTransformer<D> getLifecycleProvider() {
            return null;
        }
    }

    /** A post of the signed-in user with one picture; returns its id. */
    private static String publish(String title) throws Exception {
        PublishEntity.PicBean pic = new PublishEntity.PicBean();
        pic.setPic("hill.jpg");
        // Sends the add request synchronously with execute and reads the new post's id from the
        // response body. Type 1 with a picture list and no video is the picture-post form, unlike
        // the type 2 video posts further down.
        return ApiManager.getInstance().getCommunityApi().addDynamic(new PublishEntity(1, Collections.singletonList(pic), null, title)).execute().body().getData().get_id();
    }

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void aPublishedPostIsListedLikedCommentedAndShownWithItsComments() throws Exception {
        // Ann is signed in while publishing, so the post is hers; Bob then signs in and does the
        // viewing, liking and commenting.
        SignedIn ann = new SignedIn("Ann");
        String id = publish("Moon tonight");

        new SignedIn("Bob");
        Screens screens = new Screens();
        CommunityPresenter feed = new CommunityPresenter(screens);
        // Asks for Ann's posts; her only post is expected first in the list the view receives.
        feed.loadPosts(ann.id, 10, true);
        waitFor(() -> screens.posts != null);
        assertEquals("Moon tonight", screens.posts.get(0).getTitle());

        CommunityDetailModel detailModel = new CommunityDetailModel(id, new ArrayList<>());
        boolean[] liked = {false};
        // Each asynchronous call sets a one-element array from its callback, because an inner
        // class can only capture effectively final locals. waitFor then holds the test until the
        // flag is true. onError records nothing, so a failed call leaves the flag false.
        detailModel.likePost(id, null, true, new ResModelCallback<Object>() {
            public void onSuccess(Object data, String msg) {
                liked[0] = true;
            }

            public void onError(Throwable throwable) {
            }
        });
        waitFor(() -> liked[0]);
        boolean[] commented = {false};
        detailModel.commitComment(id, "Lovely", new ResModelCallback2<CommentResponse>() {
            public void onSuccess(CommentResponse data) {
                commented[0] = true;
            }

            public void onError(Throwable t) {
            }
        });
        waitFor(() -> commented[0]);

        // The detail is loaded only after the like and the comment are both confirmed, so the
        // counts include them: Bob's one like gives likeCount "1" and isLike "1".
        new CommunityDetailPresenter(screens).loadDetail(id);
        waitFor(() -> screens.detail != null);
        assertEquals("Moon tonight", screens.detail.getTitle());
        assertEquals("1", screens.detail.getLikeCount());
        assertEquals("1", screens.detail.getIsLike());
        assertEquals("Lovely", screens.detail.getCommentList().get(0).getContent());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theFeedOpensAPostsCommentsTakesACommentAndALikeAndShowsItsPicture() throws Exception {
        new SignedIn("Ann");
        PublishEntity.PicBean pic = new PublishEntity.PicBean();
        pic.setPic("lake.jpg");
        String id = publish("Lake at dawn");
        new SignedIn("Bob");
        // Opens the main screen on the community tab, where the post title shows as "tv_content:
        // Lake at dawn".
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "community"));
        screen.closeDialogs();
        screen.settle(1500);
        assertTrue(screen.texts().contains("tv_content: Lake at dawn"));

        // The comment icon on the feed card opens the post's detail, whose title view is tv_title.
        screen.click("iv_comment");
        screen.settle(1500);
        assertTrue(screen.texts().contains("tv_title: Lake at dawn"));
        // The input strip is tapped first to bring up the editor. The text goes into the editor
        // and the commit button sends it, after which the list shows the comment and the count
        // reads 1.
        screen.click("community_detail_comment_input_tv");
        screen.type("community_detail_comment_input_edit", "真安静");
        screen.click("community_detail_comment_commit_btn");
        screen.settle(1500);
        assertTrue(screen.texts().contains("content: 真安静"));
        assertTrue(screen.texts().contains("comment_count: 1"));

        screen.click("like_iv");
        screen.settle(1000);
        assertTrue(screen.texts().contains("like_count: 1"));
        // Likes are stored under "userId>postId" keys, so a key ending in ">" plus the id proves a
        // like for this post reached the backend.
        assertTrue(Backend.table("likes").keySet().stream().anyMatch(k -> k.endsWith(">" + id)));

        screen.click("gnl_content");
        assertTrue(screen.activity() instanceof ImgGalleryActivity);
        // The post has one picture, so the gallery's position reads "1 / 1".
        assertTrue(screen.texts().contains("community_img_gallery_position_tv: 1 / 1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aPostOfTenPicturesIsListedInTheFeed() throws Exception {
        new SignedIn("Ann");
        List<PublishEntity.PicBean> pics = new ArrayList<>();
        // Builds ten picture entries, shot0.jpg to shot9.jpg, for a single post.
        for (int i = 0; i < 10; i++) {
            pics.add(new PublishEntity.PicBean());
            pics.get(i).setPic("shot" + i + ".jpg");
        }
        ApiManager.getInstance().getCommunityApi().addDynamic(new PublishEntity(1, pics, null, "Ten shots")).execute();
        new SignedIn("Bob");
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "community"));
        screen.closeDialogs();
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_content: Ten shots"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aVideoPostOpensTheVideoFeedWithItsAuthorsPictureTakesALikeAndAComment() throws Exception {
        new SignedIn("Ann");
        // Type 2 with no pictures and a video file makes a video post; its id is kept to check the
        // like in the backend.
        String id = ApiManager.getInstance().getCommunityApi().addDynamic(new PublishEntity(2, null, "sea.mp4", "Sea wind")).execute().body().getData().get_id();
        Screen screen = openTheVideoPostAsBob();
        assertTrue(screen.activity() instanceof VideoDyActivity);
        assertTrue(screen.view("sdv_avatar1").isShown());

        screen.click("cb_like");
        screen.settle(1000);
        // The like checkbox shows its count as its text, so one like reads "cb_like: 1".
        assertTrue(screen.texts().toString(), screen.texts().contains("cb_like: 1"));
        assertTrue(Backend.table("likes").keySet().stream().anyMatch(k -> k.endsWith(">" + id)));

        screen.click("cb_comment");
        screen.settle(1000);
        commentAndClose(screen);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aVideoPostsCommentsComeBackAndTakeACommentWhenTheScreenIsMadeAgain() throws Exception {
        new SignedIn("Ann");
        ApiManager.getInstance().getCommunityApi().addDynamic(new PublishEntity(2, null, "sea.mp4", "Sea wind")).execute();
        Screen screen = openTheVideoPostAsBob();
        screen.click("cb_comment");
        screen.settle(1000);
        // The activity is recreated while the comment sheet is open, to check that the sheet's
        // comments come back and still take a new comment.
        screen.recreate();
        screen.settle(1000);
        commentAndClose(screen);
    }

    /** Bob opens Ann's video post "Sea wind" from the community feed. */
    private static Screen openTheVideoPostAsBob() throws Exception {
        new SignedIn("Bob");
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "community"));
        screen.closeDialogs();
        screen.settle(1500);
        // Reaches the post by its title text in the feed, which opens the video feed screen.
        screen.tap("Sea wind");
        screen.settle(1500);
        return screen;
    }

    /** Types a comment into the open comment sheet, sends it, closes the sheet and finds the comment listed. */
    private static void commentAndClose(Screen screen) throws Exception {
        screen.click("et_input");
        screen.type("community_detail_comment_input_edit", "浪好大");
        screen.click("community_detail_comment_commit_btn");
        screen.settle(1500);
        screen.back();
        assertTrue(screen.texts().toString(), screen.texts().contains("content: 浪好大"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void myHomepageFromTheMePageShowsMyMedalsGuardsAndFanGroup() throws Exception {
        // Backend.user takes a name then key/value pairs and returns the new user's id; Lin is an
        // anchor with one medal marked gained.
        String me = Backend.user("Lin", "userType", "ANCHOR", "medals", Collections.singletonList(Map.of("id", "3", "name", "Star", "gain", true)));
        String fan = Backend.user("Fan");
        // The guard and fan-group rows use a "fanId>anchorId" key, one row each, so the homepage
        // should count 1 guard and 1 member.
        Backend.table("guards").put(fan + ">" + me, Map.of("guardUserId", fan, "anchorId", me, "total", "1314", "endTime", "2030-01-01"));
        Backend.table("love_members").put(fan + ">" + me, Map.of("userId", fan, "anchorId", me));
        Backend.signIn(me);
        Screen screen = Screen.open(MainActivity.class, null);
        screen.closeDialogs();
        // From the me tab, tapping the name opens the signed-in user's homepage.
        screen.click("tv_main_mine");
        screen.click("mNameTv");
        screen.settle(1500);
        // Views without an id are listed as "(no id): text", so each heading and its count are
        // checked as separate entries.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("(no id): 勋章", "tv_medal_num: 1枚", "(no id): 守护", "tv_guard_num: 1人",
                "(no id): 真爱团", "tv_real_love_num: 1人")));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aSignatureFirstAddedOnMyHomepageShowsThereOnReturn() throws Exception {
        Backend.signIn(Backend.user("Lin"));
        Screen screen = Screen.open(MainActivity.class, null);
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.click("mNameTv");
        screen.settle(1500);
        // Lin has no signature yet, so the add button is offered; after saving, the test expects
        // the homepage again with the new text.
        screen.click("btn_add_sign");
        screen.type("user_signature_et", "周末爬山");
        screen.tap("完成");
        screen.settle(1500);
        assertTrue(screen.activity() instanceof HomepageActivity);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_sign_info: 周末爬山"));
    }

    @Test
    public void theUserPageOpenedByIntentListsTheSignedInUsersPosts() throws Exception {
        new SignedIn("Ann");
        publish("Hill at noon");
        Screen screen = Screen.open(UserPageActivity.class, new Intent());
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("title_text: Hill at noon"));
    }

    @Test
    public void aLikeTappedOnMyPostsPageIsSentAndCounted() throws Exception {
        SignedIn ann = new SignedIn("Ann");
        String id = publish("Hill at noon");
        Screen screen = Screen.open(UserPageActivity.class, new Intent());
        screen.settle(1000);
        screen.click("like_icon");
        screen.settle(1000);
        // The like is stored under "annId>postId": Ann likes her own post from her posts page.
        assertTrue(Backend.table("likes").containsKey(ann.id + ">" + id));
        assertTrue(screen.texts().toString(), screen.texts().contains("like_count_text: 1"));
    }

    @Test
    public void aPostsDetailOpenedByIntentLeadsFromTheAvatarToItsAuthorsHomepage() throws Exception {
        new SignedIn("Ann");
        String id = publish("Hill at noon");
        new SignedIn("Bob");
        Screen screen = Screen.open(DynamicDetailActivity.class, new Intent().putExtra("detailId", id));
        screen.settle(1500);
        screen.click("iv_user_head");
        screen.settle(1500);
        assertTrue(screen.activity() instanceof HomepageActivity);
        assertTrue(screen.texts().toString(), screen.texts().contains("act_homepage_name_tv: Ann"));
        // her 动态 tab lists her post, with no composer over it (that is for one's own empty list)
        screen.tap("动态");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("title_text: Hill at noon") && !screen.view("btn_new_dynamic").isShown());
    }

    @Test
    public void aPostIsSharedToWeChatFromTheFeedsMoreButton() throws Exception {
        new SignedIn("Fay");
        publish("Hill at noon");
        new SignedIn("Gus");
        // the config the splash loads: the WeChat keys among it
        Backend.loadAppConfig();
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "community"));
        screen.closeDialogs();
        screen.settle(1500);
        screen.click("iv_more");
        screen.click("ivWechat");
        screen.settle(1500);
        // The app's toast carries its own layout, so the text is read from that layout's tv_toast
        // view.
        android.widget.TextView toast = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals(screen.activity().getString(com.garremex.live.R.string.share_success_text), toast.getText().toString());
    }

    @Test
    public void aPostsCopiedLinkIsItsAddress() throws Exception {
        new SignedIn("Hal");
        String id = publish("Hill at noon");
        new SignedIn("Ivy");
        Backend.loadAppConfig();
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "community"));
        screen.closeDialogs();
        screen.settle(1500);
        screen.click("iv_more");
        screen.click("ivDown");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.activity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copy button is expected to put AppConfig's dynamic address followed by the post id
        // on the clipboard, so the expected text is built the same way.
        assertEquals(com.garribex.live.config.AppConfig.getDynamicUrl() + id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void followingAnAuthorKeepsThemActiveAndACancelledAccountIsReportedAsCancelled() throws Exception {
        SignedIn dan = new SignedIn("Dan");
        // Eve signs in last, so she is the one who follows Dan, and the row is keyed
        // "eveId>danId".
        SignedIn eve = new SignedIn("Eve");
        boolean[] done = {false};
        // The model is built with an empty post id because only attentionUser is called on it.
        new CommunityDetailModel("", new ArrayList<>()).attentionUser(dan.id, true, new ResModelCallback<ResMsg>() {
            public void onSuccess(ResMsg data, String msg) {
                done[0] = true;
            }

            public void onError(Throwable throwable) {
            }
        });
        waitFor(() -> done[0]);
        assertTrue(Backend.table("follows").containsKey(eve.id + ">" + dan.id));
        Screens screens = new Screens();
        new FollowPresenter(screens).queryFollowStatus(dan.id);
        waitFor(() -> screens.follows != null);
        // While Dan's user row exists, the status query reports false.
        assertEquals(false, screens.follows);

        // With Dan's row gone from the users table, the same query must report true.
        Backend.table("users").remove(dan.id);
        // The field is reset to null so that waitFor waits for the second answer instead of
        // passing on the first one.
        screens.follows = null;
        new FollowPresenter(screens).queryFollowStatus(dan.id);
        waitFor(() -> screens.follows != null);
        assertEquals(true, screens.follows);
    }
}
