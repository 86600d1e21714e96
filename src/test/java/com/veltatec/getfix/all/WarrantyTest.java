/*
 * Checks the warranty screen: a code is sent as the code query parameter of /warranty. The check
 * helper turns the answer into a header|title pair, built from a canned garansi day count and a
 * time_out timestamp made relative to now. The tests cover days left, expiry, a device not yet
 * picked up, an empty code, a "null" body and a shut-down server.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WarrantyTest extends AppTestBase {

    static String warranty(String days, String timeOut) {
        return "[{\"garansi\":\"" + days + "\",\"time_out\":\"" + timeOut + "\"}]";
    }

    /**
     * Formats a moment the given number of hours back, in the default locale and time zone, in the
     * same pattern as time_out.
     */
    static String hoursAgo(long hours) {
        Date then = new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(then);
    }

    static CekGaransiActivity checkScreen() {
        return start(CekGaransiActivity.class, new Intent(RuntimeEnvironment.getApplication(), CekGaransiActivity.class));
    }

    static String check(CekGaransiActivity activity, String code) {
        activity.codeInput.setText(code);
        activity.checkButton.performClick();
        // The check waits until the result layout is shown and the progress dialog has closed.
        waitUntil(() -> activity.guaranteeLayout.getVisibility() == View.VISIBLE && !activity.progressDialog.isShowing());
        // Hiding the layout again stops the next check's wait from passing on the result of the
        // one before.
        activity.guaranteeLayout.setVisibility(View.GONE);
        return activity.headerText.getText() + "|" + activity.titleText.getText();
    }

    @Test
    public void warrantyCheckGivesTheDaysLeft() {
        answer("/warranty", warranty("30", hoursAgo(10 * 24 + 3)));
        startMain().findViewById(R.id.btnGuarantee).performClick();
        CekGaransiActivity activity = follow(CekGaransiActivity.class);
        // 30 days of warranty, of which 10 days and 3 hours have passed, is expected to leave 20
        // days.
        assertEquals("Masa Garansi anda masih |20 Hari", check(activity, "TR003"));
        assertEquals("TR003", requestsTo("/warranty").get(0).getRequestUrl().queryParameter("code"));
    }

    @Test
    public void warrantyOverAndNotYetPickedUp() {
        CekGaransiActivity activity = checkScreen();
        answer("/warranty", warranty("30", hoursAgo(31 * 24)));
        assertEquals("Mohon maaf masa Garansi anda |TELAH HABIS", check(activity, "TR004"));
        // Just past 30 days (30 days and 1 hour) still shows 1 day left; only 31 full days counts
        // as over.
        answer("/warranty", warranty("30", hoursAgo(30 * 24 + 1)));
        assertEquals("Masa Garansi anda masih |1 Hari", check(activity, "TR004"));
        // An all-zero time_out stands for a device not yet picked up.
        answer("/warranty", warranty("14", "0000-00-00 00:00:00"));
        assertEquals("Device belum masuk masa garansi|Belum Diambil", check(activity, "TR005"));
    }

    @Test
    public void anEmptyCodeSendsNothing() {
        CekGaransiActivity activity = checkScreen();
        activity.checkButton.performClick();
        assertTrue(activity.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // This wait passes at once, giving any request queued by the click or the Enter key a
        // chance to appear before the check.
        waitUntil(() -> true);
        assertTrue(requestsTo("/warranty").isEmpty());
        // An empty code never creates the progress dialog.
        assertEquals(null, activity.progressDialog);
    }

    @Test
    public void unknownCodeIsNotFoundAndNoServerGivesAToast() throws Exception {
        answer("/warranty", "null");
        CekGaransiActivity activity = checkScreen();
        activity.codeInput.setText("XX");
        // Enter in the code field starts a check just as the button does.
        activity.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertDialog("Data tidak ditemukan");
        assertEquals(View.GONE, activity.guaranteeLayout.getVisibility());
        assertFalse(activity.progressDialog.isShowing());

        // With the server down, the check ends in the connection toast and the progress dialog is
        // closed again.
        server.shutdown();
        activity.checkButton.performClick();
        waitUntil(() -> "Gagal menghubungkan ke server, silahkan coba lagi.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
    }
}
