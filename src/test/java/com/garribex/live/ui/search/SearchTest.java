/*
 * Drives the search screen under Robolectric against the test backend: each test starts a fresh
 * app, signs in a searcher, creates an anchor named Starlight and types that name into
 * edit_content. One test opens the full anchor list from the results' more button, and the other
 * opens it with the keyboard's search action before the typed search has settled. Both expect
 * SearchAnchorActivity on top, showing the anchor's nickname row.
 */
package com.garribex.live.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.search.result.more.SearchAnchorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** A keyword finds the anchor by name, and its room, which nobody watches yet; "all anchors" opens the full list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {

    @Before
    public void startTheApp() throws Exception {
        // Runs before each test, so every test begins from a new app rather than from what the
        // previous test left.
        FreshApp.start();
    }

    @Test
    public void findsTheAnchorAndOpensTheFullList() throws Exception {
        Backend.signedIn("Seeker");
        String anchor = Backend.user("Starlight", "roomNo", "R77");
        // The room row is given no watch-count field, so the assertion below expects 0人观看; its
        // userId and roomNo R77 match the anchor's record.
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "R77", "liveChannel", 0)));

        Screen screen = Screen.open(SearchActivity.class, null);
        screen.type("edit_content", "Starlight");
        screen.settle(1500);
        // the anchor's room has no watch count yet: nobody watches it
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_nickname_3: Starlight") && screen.texts().contains("tv_area: 0人观看"));

        screen.click("tv_search_result_anchor_more");
        screen.settle(1500);
        assertEquals(SearchAnchorActivity.class, screen.activity().getClass());
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_nickname_3: Starlight"));
    }

    @Test
    public void theSearchKeyOpensTheFullListWhileTheTypedSearchIsPending() throws Exception {
        Backend.signedIn("Seeker");
        Backend.user("Starlight");

        Screen screen = Screen.open(SearchActivity.class, null);
        screen.type("edit_content", "Starlight");
        // the typed search answers while the full list is on top
        screen.ime("edit_content");
        // No settle runs between typing and the search key, so the typed search is still pending
        // when the full list opens; this single settle then covers both.
        screen.settle(1500);
        assertEquals(SearchAnchorActivity.class, screen.activity().getClass());
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_nickname_3: Starlight"));
    }
}
