/*
 * Checks that the catalogue screen, reached from the home screen's btnLayanan button, loads its
 * shop page with JavaScript enabled. It also checks that back walks the web view's history before
 * closing the screen.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

public class KatalogTest extends AppTestBase {

    @Test
    public void catalogueShowsTheShopPageAndBackWalksItsHistoryFirst() {
        startMain().findViewById(R.id.btnLayanan).performClick();
        KatalogActivity activity = follow(KatalogActivity.class);
        WebView web = activity.findViewById(R.id.webkatalog);
        assertEquals("https://www.acme.example/store", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Two history entries let the web view go back once. The first back calls goBack and keeps
        // the screen; the second finds no history left and finishes the activity without another
        // goBack.
        shadowOf(web).pushEntryToHistory("https://www.acme.example/store");
        shadowOf(web).pushEntryToHistory("https://www.acme.example/store/hp");
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
