/*
 * Drives GiftAdBanner inside a Robolectric activity. Gifts go in through addAdGift, and the ad
 * title's text views and the container's child count are read back. A watcher on the gift name
 * collects one "nickname gift" line per title change. The current user is "me", so gifts from "me"
 * count as the viewer's own, and the main looper clock is advanced to let the animations finish.
 */
package com.android.giftbuilder.animation;

import android.app.Application;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.giftbuilder.R;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.common.ScreenUtils;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.GiftInfo;
import com.android.giftbuilder.entity.LiveGiftInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift player: a gift plays by its id's kind, the ad title shows sender and combo, and queued
 * gifts play in turn, the viewer's own first and cakes ahead of others' gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftAdBannerTest {
    private ViewGroup container;
    private View adTitle;
    private GiftAdBanner banner;
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        container = new FrameLayout(activity);
        root.addView(container);
        // Inflated with root as parent only for its layout params, then added by hand beside the
        // container.
        adTitle = activity.getLayoutInflater().inflate(R.layout.layout_live_gift_ad_title, root, false);
        root.addView(adTitle);
        activity.setContentView(root);
        LiveSettings.reset(activity, "me");
        ScreenUtils.sessionId = "me";
        // Ids 5, 22 and 4 get titles; the banner shows a gift as 送出1个 followed by its title.
        ArrayMap<String, LiveGiftInfo> infos = new ArrayMap<>();
        for (String[] g : new String[][]{{"5", "Ferrari"}, {"22", "Ship"}, {"4", "Banana"}}) {
            LiveGiftInfo info = new LiveGiftInfo();
            info.setTitle(g[1]);
            infos.put(g[0], info);
        }
        // The banner gets the gift infos, a bare fragment, the stage container and the title view.
        banner = new GiftAdBanner(infos, new Fragment(), container, adTitle);
        final TextView nick = adTitle.findViewById(R.id.tvNickName);
        final TextView name = adTitle.findViewById(R.id.tvGiftName);
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Reads the nickname at the moment the gift name changes, so each line pairs the
                // sender with the gift.
                shown.add(nick.getText() + " " + s);
            }
        });
    }

    private void send(String sender, String giftId) {
        EventMsgGift gift = new EventMsgGift();
        gift.setAccountUuid(sender);
        gift.setNickName(sender);
        gift.setGiftId(giftId);
        // Every gift is a single combo, sent with an empty GiftInfo list.
        gift.setCombo("1");
        banner.addAdGift(gift, new ArrayList<GiftInfo>());
    }

    @Test
    public void aGiftPlaysItsAnimationUnderTheSendersTitleThenTheTitleHides() {
        send("ann", "5");
        assertEquals(View.VISIBLE, adTitle.getVisibility());
        assertEquals("送出1个Ferrari", ((TextView) adTitle.findViewById(R.id.tvGiftName)).getText().toString());
        assertEquals("x1", ((TextView) adTitle.findViewById(R.id.tvCombo)).getText().toString());
        // The playing animation is the container's one child.
        assertEquals(1, container.getChildCount());
        // 20 seconds outlasts one gift's play; afterwards the stage is empty and the title is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, adTitle.getVisibility());
    }

    @Test
    public void queuedGiftsPlayInTurnOwnFirstThenCakes() {
        // ann's gift starts at once; the next three wait.
        send("ann", "5");
        send("bob", "22");
        send("cat", "4");
        send("me", "22");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The waiting gifts are reordered: me's own Ship comes first, then cat's Banana as the
        // cake, then bob's Ship, even though bob sent first.
        assertEquals("[ann 送出1个Ferrari, me 送出1个Ship, cat 送出1个Banana, bob 送出1个Ship]", dedup(shown).toString());
    }

    @Test
    public void aGiftWhoseAnimationIsNotDownloadedLeavesNoTitle() {
        // a package gift (no built-in animation) whose file is not on the phone yet
        send("ann", "88");
        // The title stays hidden.
        assertEquals(View.GONE, adTitle.getVisibility());
    }

    /** Each gift sets its title twice (before and after its start); keep one line per gift. */
    private static List<String> dedup(List<String> lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            // Only back-to-back repeats merge: [a, a, b, a] gives [a, b, a].
            if (out.isEmpty() || !out.get(out.size() - 1).equals(line)) out.add(line);
        }
        return out;
    }
}
