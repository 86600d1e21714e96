/*
 * Checks the two store screens, store locations and contact, against the canned two-store /stores
 * body in STORES. Each test opens a screen, waits for its list rows, then clicks rows and buttons
 * and checks the started intent, chooser, toast, snackbar or dialog. The last test covers a "null"
 * body and a server that has been shut down.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StoresTest extends AppTestBase {
    /**
     * The first store has coordinates, email and WhatsApp; the second has an empty lon, lat, email
     * and wa. This lets the tests check that rows missing these fields start nothing.
     */
    static final String STORES = "[{\"id\":\"1\",\"nama\":\"GetFix Pusat\",\"alamat\":\"Jl. Merdeka 10\",\"jam_open\":\"08:00:00\","
            + "\"jam_close\":\"17:00:00\",\"lon\":\"107.6098\",\"lat\":\"-6.9147\",\"email\":\"pusat@getfix.example\","
            + "\"nohp\":\"081234567890\",\"wa\":\"081234567890\"},"
            + "{\"id\":\"2\",\"nama\":\"GetFix Timur\",\"alamat\":\"Jl. Soekarno Hatta 5\",\"jam_open\":\"09:00:00\","
            + "\"jam_close\":\"18:00:00\",\"lon\":\"\",\"lat\":\"\",\"email\":\"\",\"nohp\":\"082112223333\",\"wa\":\"\"}]";

    /**
     * Waits for exactly two child rows, so it fits only the two-entry STORES data.
     */
    static ListView shownList(ListView list) {
        waitUntil(() -> list.getChildCount() == 2);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storeLocationsListAndARowOpensTheMapForItsCoordinates() {
        answer("/stores", STORES);
        startMain().findViewById(R.id.btnLokasi).performClick();
        LokasiActivity activity = follow(LokasiActivity.class);
        ListView list = shownList(activity.listView);
        assertEquals("GetFix Pusat", text(list.getChildAt(0), R.id.nama));
        assertEquals("Jl. Merdeka 10", text(list.getChildAt(0), R.id.txtlokasi));
        assertEquals("GetFix Timur", text(list.getChildAt(1), R.id.nama));

        // The map query puts lat before lon. Here lat -6.9147 and lon 107.6098 become
        // query=-6.9147,107.6098.
        shadowOf(list).performItemClick(0);
        Intent map = chosen();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://www.google.com/maps/search/?api=1&query=-6.9147,107.6098", map.getDataString());
        // The second store has empty coordinates, so clicking its row must start no intent.
        shadowOf(list).performItemClick(1);
        assertNull(nextStarted());

        // The snackbar text carries the clicked row's store name.
        list.getChildAt(1).findViewById(R.id.imgStore).performClick();
        waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Release date GetFix Timur", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void contactShowsHoursAndItsButtonsCallTextWhatsappAndEmail() {
        answer("/stores", STORES);
        startMain().findViewById(R.id.btnContact).performClick();
        CpActivity activity = follow(CpActivity.class);
        ListView list = shownList(activity.listView);
        View first = list.getChildAt(0);
        assertEquals("GetFix Pusat", text(first, R.id.nama));
        // Opening and closing times drop their seconds, so "08:00:00" shows as 08:00.
        assertEquals("Buka 08:00", text(first, R.id.txtOpen));
        assertEquals("Tutup 17:00", text(first, R.id.txtClose));

        first.findViewById(R.id.btnCall).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:081234567890", call.getDataString());
        first.findViewById(R.id.btnSms).performClick();
        assertEquals("smsto:081234567890", nextStarted().getDataString());
        first.findViewById(R.id.btnEmail).performClick();
        Intent email = chosen();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:pusat@getfix.example", email.getDataString());

        // WhatsApp is not installed yet, so the button only shows a toast. Once the package is
        // added, it goes to a chooser.
        first.findViewById(R.id.btnWhatsapp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.whatsapp");
        first.findViewById(R.id.btnWhatsapp).performClick();
        Intent whatsapp = chosen();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The phone number's leading 0 becomes +62, so 081234567890 becomes +6281234567890.
        assertEquals("https://api.whatsapp.com/send?phone=+6281234567890", whatsapp.getDataString());

        // The second store's empty email and wa must start nothing.
        View second = list.getChildAt(1);
        second.findViewById(R.id.btnEmail).performClick();
        second.findViewById(R.id.btnWhatsapp).performClick();
        assertNull(nextStarted());

        // Clicking a row on the contact screen opens the same map search as on the locations
        // screen.
        shadowOf(list).performItemClick(0);
        assertEquals("https://www.google.com/maps/search/?api=1&query=-6.9147,107.6098", chosen().getDataString());
    }

    @Test
    public void storeListsNotFoundAndNoServer() throws Exception {
        answer("/stores", "null");
        start(LokasiActivity.class, new Intent(RuntimeEnvironment.getApplication(), LokasiActivity.class));
        assertDialog("Data tidak ditemukan");
        // Resetting the toasts makes the later counts of 1 and 2 count only the toasts from the
        // shut-down server.
        ShadowToast.reset();
        start(CpActivity.class, new Intent(RuntimeEnvironment.getApplication(), CpActivity.class));
        // The wait for a second /stores request makes sure the dialog checked next comes from the
        // contact screen's own request, not the locations screen's.
        waitUntil(() -> requestsTo("/stores").size() == 2);
        assertDialog("Data tidak ditemukan");

        // With the server down, each screen shows one connection-failure toast; the count going to
        // 1 and then 2 ties each toast to its screen.
        server.shutdown();
        start(LokasiActivity.class, new Intent(RuntimeEnvironment.getApplication(), LokasiActivity.class));
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        start(CpActivity.class, new Intent(RuntimeEnvironment.getApplication(), CpActivity.class));
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Gagal menghubungkan ke server, silahkan coba lagi.", ShadowToast.getTextOfLatestToast());
    }
}
