package com.garribex.live.community;

import com.garribex.live.testing.Backend;
import static com.garribex.live.community.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.dicegame.DiceGamePresenter;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The dice game plays only when the balance covers the stake, and hands on the rolled result. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiceGameTest {

    static class Game implements DiceGamePresenter.DiceGameView {
        final List<String> told = new ArrayList<>();
        DiceGameResultEntity result;

        public void showLoading() {
            told.add("rolling");
        }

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
        Backend.table("wealth").put(ann.id, 150);
        Game game = new Game();
        DiceGamePresenter presenter = new DiceGamePresenter(game);

        presenter.playIfAffordable(ann.id, 1, "", 100, 7L);
        waitFor(() -> !game.told.isEmpty());
        assertEquals("[not enough]", game.told.toString());

        game.told.clear();
        presenter.playIfAffordable(ann.id, 0, "", 100, 8L);
        waitFor(() -> game.result != null);
        assertEquals("[rolling, result 8 0]", game.told.toString());
        assertTrue(game.result.getItemList().get(0).getPlayResult().matches("[1-6]{6}"));
        assertEquals(50, Backend.table("wealth").get(ann.id));
    }
}
