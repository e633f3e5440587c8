/*
 * Exercises GiftPanelManager on the gift display layout. Gifts arrive through receiveGift, and the
 * test reads back the three banner slots as "nick: gift combo" lines, top slot first, advancing
 * the main looper clock to let banners fade. The viewer is "me", and ids 5 and 34 share one gift
 * info titled Rose.
 */
package com.android.giftbuilder.animation;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.android.giftbuilder.R;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gift banners: one slot per sender, the combo grows on repeats, and senders beyond three wait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftPanelManagerTest {
    private View root;
    private GiftPanelManager panel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fresco is set up before the layout is inflated and the panel is built.
        Fresco.initialize(activity);
        activity.setContentView(R.layout.layout_live_gift_display);
        root = activity.findViewById(android.R.id.content);
        ArrayMap<String, LiveGiftInfo> infos = new ArrayMap<>();
        LiveGiftInfo rose = new LiveGiftInfo();
        rose.setTitle("Rose");
        rose.setGift_url("http://127.0.0.1/rose.png");
        infos.put("5", rose);
        infos.put("34", rose);
        panel = new GiftPanelManager("me", infos, root);
    }

    private static EventMsgGift gift(String sender, String giftId, String combo) {
        EventMsgGift gift = new EventMsgGift();
        gift.setAccountUuid(sender);
        gift.setNickName("nick-" + sender);
        gift.setGiftId(giftId);
        gift.setCombo(combo);
        return gift;
    }

    /** The visible slots' "nick: gift combo" lines, top slot first. */
    private String shown() {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.layout_common_gift_1, R.id.layout_common_gift_2, R.id.layout_common_gift_3}) {
            View slot = root.findViewById(id);
            // Hidden slots are left out, so an empty panel gives an empty string.
            if (slot.getVisibility() == View.VISIBLE) {
                sb.append(((TextView) slot.findViewById(R.id.tvNickName)).getText()).append(": ")
                        .append(((TextView) slot.findViewById(R.id.tvGiftName)).getText()).append(' ')
                        .append(((TextView) slot.findViewById(R.id.tvCombo)).getText()).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void repeatsGrowTheComboInTheSendersSlotAndAFourthSenderWaits() {
        panel.receiveGift(gift("a", "5", "1"));
        // Same sender with combo 2: the slot updates in place rather than taking a second slot.
        panel.receiveGift(gift("a", "5", "2"));
        assertEquals("nick-a: 送出2个Rose x2;", shown());
        panel.receiveGift(gift("b", "5", "1"));
        panel.receiveGift(gift("c", "5", "1"));
        panel.receiveGift(gift("d", "5", "1"));
        // Id 404 has no gift info, and no slot shows it.
        panel.receiveGift(gift("x", "404", "1"));
        // The newest sender is on top; d, the fourth sender, waits for a slot.
        assertEquals("nick-c: 送出1个Rose x1;nick-b: 送出1个Rose x1;nick-a: 送出2个Rose x2;", shown());
        // Each banner fades out 1600 ms after its combo; the waiting sender then takes a slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // After 2500 ms the first three banners have faded and d fills a slot.
        assertEquals("nick-d: 送出1个Rose x1;", shown());
    }

    @Test
    public void theViewersLatestGiftWaitingForASlotIsTheOneShown() {
        panel.receiveGift(gift("a", "5", "1"));
        panel.receiveGift(gift("b", "5", "1"));
        panel.receiveGift(gift("c", "5", "1"));
        panel.receiveGift(gift("me", "5", "1"));
        // The viewer sends twice while all three slots are taken.
        panel.receiveGift(gift("me", "5", "2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // After 2500 ms only one banner is visible: the viewer's latest gift, with combo 2.
        assertEquals("nick-me: 送出2个Rose x2;", shown());
    }

    @Test
    public void giftThirtyFourSendsHeartsThatFadeAway() {
        ViewGroup content = (ViewGroup) root;
        // The child count before the gift, so the extra views can be seen to come and go.
        int views = content.getChildCount();
        panel.receiveGift(gift("a", "34", "1"));
        // Gift 34 adds views straight to the content view.
        assertTrue(content.getChildCount() > views);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Within 5 seconds they are all removed again.
        assertEquals(views, content.getChildCount());
    }
}
