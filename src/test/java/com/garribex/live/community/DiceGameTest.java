/*
 * Tests of the dice game. Its presenter is driven directly with the Game recorder to check the
 * balance check, the stake taken and the rolled result. The game screen is reached from a chat's
 * activity banner to check the prize preview, the reward text, back during a roll and the two
 * dialogs. The backend's wealth and activities tables supply the balance and the prizes that the
 * screen's texts are checked against.
 */
package com.garribex.live.community;

import com.garribex.live.testing.Backend;
import static com.garribex.live.community.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.dicegame.DiceGamePresenter;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.dicegame.activity.DiceGamePreviewActivity;
import com.garribex.live.ui.dicegame.dialog.DiceGamePreViewDialog;
import com.garribex.live.ui.dicegame.dialog.DiceGameRewardDialog;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.galreren.live.R;
import com.trello.rxlifecycle3.LifecycleTransformer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The dice game plays only when the balance covers the stake, and hands on the rolled result; a rank's prize is previewed and named in the reward. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiceGameTest {

    /**
     * Records in order what the presenter tells the view, so a test can compare the whole sequence
     * as one string, such as "[rolling, result 8 0]".
     */
    static class Game implements DiceGamePresenter.DiceGameView {
        final List<String> told = new ArrayList<>();
        DiceGameResultEntity result;

        public void showLoading() {
            told.add("rolling");
        }

        /**
         * seq and times are echoed from the playIfAffordable call, which ties the result to its
         * request.
         */
        public void onDiceResult(long seq, DiceGameResultEntity entity, int times) {
            result = entity;
            told.add("result " + seq + " " + times);
        }

        public void onLuckyResult(String result) {
        }

        public void onError(Throwable throwable) {
            told.add("error");
        }

        public void onNotEnoughDiamond() {
            told.add("not enough");
        }

        public void setPresenter(BasePresenter presenter) {
        }

        public void setLoading(boolean loading) {
        }

        public <D> LifecycleTransformer<D> getLifecycleProvider() {
            return null;
        }
    }

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void tenPlaysNeedTenStakesAndOnePlayRollsSixDice() throws Exception {
        SignedIn ann = new SignedIn("Ann");
        // Sets a balance of 150 against a stake of 100.
        Backend.table("wealth").put(ann.id, 150);
        Game game = new Game();
        DiceGamePresenter presenter = new DiceGamePresenter(game);

        // With times 1 the play is refused even though 150 covers one stake of 100, so that mode
        // needs more than one stake. Only "not enough" is reported, with no loading step.
        presenter.playIfAffordable(ann.id, 1, "", 100, 7L);
        waitFor(() -> !game.told.isEmpty());
        assertEquals("[not enough]", game.told.toString());

        // Cleared so that the second run's sequence is checked on its own.
        game.told.clear();
        presenter.playIfAffordable(ann.id, 0, "", 100, 8L);
        // With times 0 one stake is taken: 150 − 100 leaves 50 in the wealth table. The view sees
        // the loading step, then the result for seq 8.
        waitFor(() -> game.result != null);
        assertEquals("[rolling, result 8 0]", game.told.toString());
        // A play result is six characters, each from 1 to 6, one per die.
        assertTrue(game.result.getItemList().get(0).getPlayResult().matches("[1-6]{6}"));
        assertEquals(50, Backend.table("wealth").get(ann.id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aHeldRankPreviewsItsPrizeAndAPlayNamesThePrizeWon() throws Exception {
        Screen screen = openTheDiceGameInAChat();

        // Holding a rank opens the preview screen, whose hint names that rank's prize.
        screen.hold("榜眼");
        assertTrue(screen.activity() instanceof DiceGamePreviewActivity);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_reward_hint: " + screen.activity().getString(R.string.dice_game_reward_play_layout_hint, "飞机")));
        screen.back();
        screen.click("btn_game_once");
        screen.settle(3000);
        // The result screen's intent carries the rolled item. Its play code is matched against the
        // activityGiftTemplate of the BOBING activity's items in the backend, giving the goodsName
        // the reward hint must name.
        String code = ((DiceGameResultEntity.ItemListBean) screen.activity().getIntent().getSerializableExtra("item")).getPlayCode();
        Object prize = ((List<Map<String, Object>>) ((Map<String, Object>) Backend.table("activities").get("BOBING")).get("itemList")).stream()
                .filter(p -> code.equals(p.get("activityGiftTemplate"))).findFirst().get().get("goodsName");
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_reward_hint: " + screen.activity().getString(R.string.dice_game_reward_rewarded_layout_hint, prize)));
    }

    @Test
    public void theGameClosedWithBackWhileTheDiceRollStaysClosed() throws Exception {
        Screen screen = openTheDiceGameInAChat();
        screen.click("btn_game_once");
        // Back is pressed before the roll can finish. After 3 s the chat must still be on top, so
        // the finished roll must not bring the game back.
        screen.back();
        screen.settle(3000);
        assertTrue(screen.activity() instanceof ChatActivity);
    }

    @Test
    public void againOnTheRewardDialogAsksForAnotherRound() throws Exception {
        Screen screen = openTheDiceGameInAChat();
        List<String> asked = new ArrayList<>();
        // The dialog is built on the game's activity directly, apart from any play.
        DiceGameRewardDialog dialog = new DiceGameRewardDialog(screen.activity());
        dialog.setListener(() -> asked.add("again"));
        dialog.show();
        screen.click("btn_again");
        assertEquals("[again]", asked.toString());
    }

    @Test
    public void theRewardDialogShowsTheTitleItIsGiven() throws Exception {
        Screen screen = openTheDiceGameInAChat();
        DiceGameRewardDialog dialog = new DiceGameRewardDialog(screen.activity());
        dialog.setTitle("恭喜中了状元");
        dialog.show();
        screen.settle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_reward_title: 恭喜中了状元"));
    }

    @Test
    public void thePreviewDialogShowsThePrizeItIsGiven() throws Exception {
        Screen screen = openTheDiceGameInAChat();
        DiceGamePreViewDialog dialog = new DiceGamePreViewDialog();
        dialog.setImageUrl("avatar.png");
        dialog.setRewardTitle("状元");
        dialog.setRewardHint("可获得飞机");
        dialog.show(((FragmentActivity) screen.activity()).getSupportFragmentManager(), "DiceGamePreViewDialog");
        screen.settle(500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("tv_reward_title: 状元", "tv_reward_hint: 可获得飞机")));
        assertEquals(View.VISIBLE, screen.view("iv_dice_game_gifID").getVisibility());
    }

    private static Screen openTheDiceGameInAChat() throws Exception {
        // Seeds the backend, signs in user 100001 through its token and opens the message tab's
        // conversation.
        Backend.seed();
        Backend.table("tokens").put("tok-100001", "100001");
        Backend.signIn("100001");
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.closeDialogs();
        screen.click("conversation_item");
        screen.settle(2000);
        screen.click("closeView");
        // the chat's activity banner turns its pages by itself: the dice game's page comes round
        for (int i = 0; i < 20 && !"BOBING".equals(((ActivityListEntity) ((View) screen.view("sdv_motion_img").getParent()).getTag()).getCode()); i++) {
            screen.settle(500);
        }
        screen.click("sdv_motion_img");
        screen.settle(1000);
        return screen;
    }
}
