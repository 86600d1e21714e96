/*
 * Tests the home screen: the carousel slides, the version-check dialog and its two buttons, the
 * null-body and no-server branches, the social and share buttons, and the services list. Each test
 * sets any /versions answer before startMain, because the check runs when the activity starts.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    @Test
    public void homeCarouselShowsTheFourSlides() {
        MainActivity activity = startMain();
        // The carousel view's first child is its ViewPager, and the test relies on that layout.
        ViewPager pager = (ViewPager) activity.carouselView.getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        int[] slides = {R.drawable.slide1_1, R.drawable.slide2_1, R.drawable.slide3_1, R.drawable.slide4_1};
        for (int page = 0; page < slides.length; page++) {
            pager.setCurrentItem(page, false);
            // One looper round lets the pager create the pages around the newly selected item.
            waitUntil(() -> true);
            // The pager also keeps neighbouring pages as children, so the test only checks that
            // the wanted slide is among them.
            List<Integer> shown = new ArrayList<>();
            for (int i = 0; i < pager.getChildCount(); i++) {
                shown.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
            assertTrue("slide " + page, shown.contains(slides[page]));
        }
    }

    @Test
    public void versionCheckShowsADialogForEachNewVersionAndUpdateOpensTheStore() {
        // Of the two entries, only the one with code 4 yields a dialog, as the size check of 1
        // confirms.
        answer("/versions", "[{\"code\":\"3\",\"name\":\"1.0\",\"descript\":\"Terpasang\"},"
                + "{\"code\":\"4\",\"name\":\"1.1\",\"descript\":\"Cek garansi lebih cepat\"}]");
        startMain();
        assertDialog("Cek garansi lebih cepat");
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the store page through a chooser, via UpdateClickListener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.acme"), chosen().getData());
    }

    @Test
    public void versionCheckLaterClosesTheDialog() {
        answer("/versions", "[{\"code\":\"5\",\"name\":\"2.0\",\"descript\":\"Baru\"}]");
        startMain();
        assertDialog("Baru");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the negative button only closes the dialog; nextStarted returning null shows
        // that nothing was launched.
        assertEquals("Tidak Sekarang", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void versionCheckWithANullBodyAndWithNoServer() throws Exception {
        // A JSON null body reaches onResponse with no list, which gives the failure dialog. With
        // the server shut down, the call then fails to connect and only the toast appears.
        answer("/versions", "null");
        startMain();
        assertDialog("Check versi gagal");

        server.shutdown();
        startMain();
        waitUntil(() -> "Gagal menghubungkan ke server, silahkan coba lagi.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void socialButtonsOpenTheirPagesThroughAChooser() {
        MainActivity activity = startMain();
        // Each social button opens its page through a chooser. For the third button the test also
        // checks that the wrapped intent is ACTION_VIEW.
        activity.findViewById(R.id.btnInstagram).performClick();
        assertEquals("https://www.instagram.com/exampleshop", chosen().getDataString());
        activity.findViewById(R.id.btnFb).performClick();
        assertEquals("https://www.facebook.com/acmeshop", chosen().getDataString());
        activity.findViewById(R.id.btnTwitter).performClick();
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.twitter.com/acmeshop", view.getDataString());
    }

    @Test
    public void shareSendsPlainTextOrSaysItFailed() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.btnShare).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.acme"));

        // checkActivities(true) makes starting an intent that no activity handles throw. The
        // second click therefore reaches the app's failure branch: a toast, with the activity
        // still running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnShare).performClick();
        assertEquals("Share gagal.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void servicesListShowsThreeServiceImages() {
        // getView with a null convertView builds each row fresh, and rows must show the three
        // images in order.
        LayananActivity activity = start(LayananActivity.class, new Intent(RuntimeEnvironment.getApplication(), LayananActivity.class));
        ListView list = activity.findViewById(R.id.listLayanan);
        int[] images = {R.drawable.layanan1, R.drawable.layanan2, R.drawable.layanan3};
        assertEquals(images.length, list.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            ImageView row = (ImageView) list.getAdapter().getView(i, null, list);
            assertEquals(images[i], shadowOf(row.getDrawable()).getCreatedFromResId());
        }
    }
}
