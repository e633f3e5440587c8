package com.garribex.live.widget;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The greeting dialog (一键搭讪) that the make-friends list shows when its end is reached greets the users that stay ticked with a gift, paid from the diamonds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SocialAccostDialogTest {

    @Test
    @SuppressWarnings("unchecked")
    public void greetsTheTickedUsersWithAPaidGift() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Greeter");
        Backend.table("wealth").put(me, 100000);
        for (String name : new String[]{"Ann", "Bea", "Cai", "Dee"}) Backend.user(name, "gender", "1"); // four women or more: it shows
        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        // it comes when the list's end shows: the user closes the other arrival dialogs and scrolls down the list
        for (int i = 0; i < 10 && !screen.texts().contains("btn_dlg_accost: 一键搭讪"); i++) {
            if (screen.texts().contains("[dialog]")) screen.back();
            else screen.stroke(screen.view("common_rv"), 360, 1000, 360, 200);
            screen.settle(500);
        }
        List<String> names = screen.texts().stream().filter(t -> t.startsWith("tv_accost_name: ")).map(t -> t.substring(16)).collect(Collectors.toList());

        screen.click("layout_accost"); // the first user is unticked
        screen.click("btn_dlg_accost");
        screen.settle(2000);
        List<Map<String, Object>> greetings = new ArrayList<>();
        for (Object m : Backend.table("im_messages").values()) {
            Map<String, Object> message = (Map<String, Object>) m;
            if (me.equals(message.get("from")) && String.valueOf(message.get("data")).contains("\"businessID\":\"10\"")) greetings.add(message);
        }
        Map<String, Object> users = Backend.table("users");
        // the names as the dialog shows them: four letters, then "..."
        List<String> greeted = greetings.stream().map(g -> String.valueOf(((Map<String, Object>) users.get(g.get("to"))).get("nickname")))
                .map(n -> n.length() >= 4 ? n.substring(0, 4) + "..." : n).sorted().collect(Collectors.toList());
        assertEquals(names.subList(1, names.size()).stream().sorted().collect(Collectors.toList()), greeted);
        JSONObject gift = JSON.parseObject(JSON.parseObject(String.valueOf(greetings.get(0).get("data"))).getString("entity"));
        long price = Long.parseLong(String.valueOf(((Map<String, Object>) Backend.table("gifts").get(gift.getString("goodsId"))).get("goodsPrice")));
        assertEquals(100000 - price * greeted.size(), ((Number) Backend.table("wealth").get(me)).longValue());
    }
}
