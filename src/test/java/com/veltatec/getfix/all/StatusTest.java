/*
 * Tests the transaction status flow in three parts. First, looking codes up from
 * CekStatusActivity, with a history kept in SharedPreferences. Second, the detail screen that
 * turns the status string into a timeline. Third, the voucher check that caps the discount, saves
 * it and reloads the timeline. Helpers build a /transactions answer, start a detail screen and
 * wait for its progress dialog to close, and lay out the RecyclerView so a row's views can be
 * read.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.veltatec.getfix.all.Model.ServiceStatus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StatusTest extends AppTestBase {

    /**
     * One transaction as a one-element JSON array. The status value holds steps written as code,
     * "z", then time, joined by "x", so "1z…x2z…" gives steps 1 and 2. ket_done, ket_problem and
     * ket_cancel are fixed, so tests can look for their text in messages.
     */
    static String transaction(String status, String biaya, String kodePromo, String biayafix) {
        return "[{\"id\":\"TR003\",\"status\":\"" + status + "\",\"jenis\":\"HP\",\"biaya\":\"" + biaya
                + "\",\"garansi\":\"30\",\"kode_promo\":\"" + kodePromo + "\",\"biayafix\":\"" + biayafix
                + "\",\"ket_done\":\"Ganti baterai\",\"ket_problem\":\"LCD retak\",\"ket_cancel\":\"Batal oleh customer\"}]";
    }

    static DetailStatusActivity detail(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailStatusActivity.class).putExtra("idtr", code);
        DetailStatusActivity activity = start(DetailStatusActivity.class, intent);
        // Returns only after the progress dialog has closed, which happens both after a reply and
        // after a failed call.
        waitUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    static String rowText(DetailStatusActivity activity, int position) {
        RecyclerView list = activity.recyclerView;
        // A RecyclerView creates view holders only after measure and layout. A 480x4000 area is
        // tall enough for every row these tests read, so findViewHolderForAdapterPosition finds
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        TimeLineViewHolder row = (TimeLineViewHolder) list.findViewHolderForAdapterPosition(position);
        // Joined as date, "|", message, the two texts a row shows.
        return row.mDate.getText() + "|" + row.mMessage.getText();
    }

    /** The drawable resource that the timeline row at position shows as its marker. */
    static int marker(DetailStatusActivity activity, int position) throws Exception {
        // Called only for its layout side effect, so the row's view holder exists.
        rowText(activity, position);
        TimeLineViewHolder row = (TimeLineViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
        // TimelineView keeps its marker drawable in a private field named marker, and that
        // drawable's resource id tells which marker the row shows.
        Field marker = TimelineView.class.getDeclaredField("marker");
        marker.setAccessible(true);
        return shadowOf((Drawable) marker.get(row.mTimelineView)).getCreatedFromResId();
    }

    static String[] statusText() {
        // Tests index this array by step code, comparing text[1] with step 1 and text[4] with step
        // 4.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.status_text);
    }

    @Test
    public void aNewCodeIsAskedOfTheServerOpenedAndKeptInHistory() {
        // A single step is enough; the lookup only has to find a transaction.
        answer("/transactions", transaction("1z2026-12-01 09:00", "0", "", "0"));
        MainActivity main = startMain();
        main.findViewById(R.id.inputTr).performClick();
        CekStatusActivity activity = follow(CekStatusActivity.class);
        // SharedPreferences holds its listeners weakly: a collection must not stop the history's.
        System.gc();
        ((EditText) activity.findViewById(R.id.txtCode)).setText("TR003");
        activity.findViewById(R.id.btnSrc).performClick();

        ListView history = activity.findViewById(R.id.listTR);
        // The code enters the history only after the server has found it, so the test waits for
        // the asynchronous reply.
        waitUntil(() -> history.getAdapter().getCount() == 1);
        assertEquals("TR003", history.getAdapter().getItem(0));
        assertEquals("TR003", requestsTo("/transactions").get(0).getRequestUrl().queryParameter("code"));
        Intent opened = nextStarted();
        assertEquals(DetailStatusActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("TR003", opened.getStringExtra("idtr"));

        // A history row opens the detail screen for its code again.
        shadowOf(history).performItemClick(0);
        assertEquals("TR003", nextStarted().getStringExtra("idtr"));
    }

    @Test
    public void aCodeInHistoryOpensOnEnterWithoutAskingTheServer() {
        // Preloads HistoryTR with the code as both key and value. The code then opens on Enter
        // without any /transactions request.
        RuntimeEnvironment.getApplication().getSharedPreferences("HistoryTR", 0).edit().putString("TR007", "TR007").commit();
        CekStatusActivity activity = start(CekStatusActivity.class, new Intent(RuntimeEnvironment.getApplication(), CekStatusActivity.class));
        activity.codeInput.setText("TR007");
        activity.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("TR007", nextStarted().getStringExtra("idtr"));
        assertTrue(requestsTo("/transactions").isEmpty());
    }

    @Test
    public void anUnknownCodeIsNotFoundAndNoServerGivesAToast() throws Exception {
        // A null body gives the not-found dialog and leaves the history empty. After shutdown the
        // next search gives the toast.
        answer("/transactions", "null");
        CekStatusActivity activity = start(CekStatusActivity.class, new Intent(RuntimeEnvironment.getApplication(), CekStatusActivity.class));
        activity.codeInput.setText("XX");
        activity.findViewById(R.id.btnSrc).performClick();
        assertDialog("Data tidak ditemukan");
        assertEquals(0, activity.historyItems.size());

        server.shutdown();
        activity.findViewById(R.id.btnSrc).performClick();
        waitUntil(() -> "Gagal menghubungkan ke server, silahkan coba lagi.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailShowsTheStepsAsATimeline() {
        // Four steps give four rows. The row date is rewritten into a 12-hour time followed by
        // day, month and year. Step 4's row appends ket_problem and a fixed instruction.
        answer("/transactions", transaction("1z2026-12-01 09:00x2z2026-12-01 13:30x3z2026-12-02 10:15x4z2026-12-02 13:05", "0", "", "0"));
        DetailStatusActivity activity = detail("TR003");
        String[] text = statusText();
        assertEquals("TR003", ((TextView) activity.findViewById(R.id.txtTR)).getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("09:00 AM, 01-Dec-2026|" + text[1], rowText(activity, 0));
        assertEquals("01:05 PM, 02-Dec-2026|" + text[4] + "\nLCD retak\nSilahkan konfirmasi persetujuan ke customer service kami, tersedia di menu hubungi kami.", rowText(activity, 3));
        assertEquals("/transactions", requestsTo("/transactions").get(0).getRequestUrl().encodedPath());
    }

    @Test
    public void timelineMarksTheCurrentStepAndTellsDoneDiscountAndCancel() throws Exception {
        answer("/transactions", transaction("1z2026-12-01 09:00x2z2026-12-01 13:30x3z2026-12-02 10:15", "0", "", "0"));
        DetailStatusActivity activity = detail("TR003");
        // Earlier steps are INACTIVE and the last is ACTIVE, and the markers follow those states.
        assertEquals(Arrays.asList(ServiceStatus.INACTIVE, ServiceStatus.INACTIVE, ServiceStatus.ACTIVE), statuses(activity));
        assertEquals(R.drawable.ic_marker_inactive, marker(activity, 0));
        assertEquals(R.drawable.ic_marker_active, marker(activity, 2));

        // When step 5 is last, the step is COMPLETED. Its message has ket_done, a cost with dots
        // as thousands separators and the garansi days, and no discount line because kode_promo is
        // empty. The voucher form layout_promo stays visible.
        answer("/transactions", transaction("1z2026-12-01 09:00x2z2026-12-01 13:30x5z2026-12-02 10:15", "250000", "", "250000"));
        activity = detail("TR003");
        assertEquals(ServiceStatus.COMPLETED, activity.items.get(2).getStatus());
        String done = activity.items.get(2).getMessage();
        assertTrue(done, done.startsWith(statusText()[5] + "\nGanti baterai\nBiaya : "));
        assertTrue(done, done.contains("250.000") && done.contains("Garansi : 30Hari") && !done.contains("Diskon"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_promo).getVisibility());

        // With kode_promo set, biaya 250000 and biayafix 230000, the message shows a discount of
        // 20.000 (250000 - 230000) and a total of 230.000. The voucher form gives way to
        // layout_promo_done.
        answer("/transactions", transaction("1z2026-12-01 09:00x5z2026-12-02 10:15", "250000", "HEMAT10", "230000"));
        activity = detail("TR003");
        String discounted = activity.items.get(1).getMessage();
        assertTrue(discounted, discounted.matches("(?s).*Diskon : [^\\n]*20\\.000[^\\n]*\\nTotal : [^\\n]*230\\.000.*"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_promo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_promo_done).getVisibility());

        // A step 6 message is status text 6, then ket_cancel, then a fixed note.
        answer("/transactions", transaction("1z2026-12-01 09:00x6z2026-12-02 10:15", "0", "", "0"));
        activity = detail("TR003");
        assertEquals(statusText()[6] + "\nBatal oleh customer\n\nNB: Barang yg tidak diambil lebih dari 30 hari bukan tanggungjawab kami.", activity.items.get(1).getMessage());
    }

    @Test
    public void detailNotFoundAndNoServer() throws Exception {
        answer("/transactions", "null");
        detail("XX");
        assertDialog("Data tidak ditemukan");

        // With no server the call fails, and detail still returns because the progress dialog
        // closes on failure.
        server.shutdown();
        detail("XX");
        assertEquals("Gagal menghubungkan ke server, silahkan coba lagi.", ShadowToast.getTextOfLatestToast());
    }

    private static List<ServiceStatus> statuses(DetailStatusActivity activity) {
        List<ServiceStatus> statuses = new ArrayList<>();
        for (int i = 0; i < activity.items.size(); i++) {
            statuses.add(activity.items.get(i).getStatus());
        }
        return statuses;
    }

    /**
     * Sets every answer a voucher check can reach and starts the detail screen with step 5 at cost
     * biaya. It then types HEMAT10 and presses the check button, so the voucher answer alone
     * decides how far the flow goes.
     */
    private DetailStatusActivity voucherScreen(String voucher, String jenis, String biaya) {
        answer("/transactions", transaction("1z2026-12-01 09:00x5z2026-12-02 10:15", biaya, "", biaya));
        answer("/voucher", voucher);
        answer("/service", "[{\"id\":\"TR003\",\"jenis\":\"" + jenis + "\",\"biaya\":\"" + biaya + "\"}]");
        answer("/voucher/apply", "{\"status\":\"1\"}");
        DetailStatusActivity activity = detail("TR003");
        ((EditText) activity.findViewById(R.id.inputPromo)).setText("HEMAT10");
        activity.findViewById(R.id.btnPromoVal).performClick();
        return activity;
    }

    /**
     * Usable voucher: for HP and Tablet, 10 percent off, capped at 20000.
     */
    static final String VALID = "{\"status\":\"1\",\"device\":\"HP,Tablet\",\"diskon\":\"10\",\"max_diskon\":\"20000\"}";

    @Test
    public void anAcceptedVoucherIsCappedSavedAndReloadsTheTimeline() throws Exception {
        // 10 percent of 250000 is 25000, above max_diskon 20000, so the discount is 20000 and
        // biayafix is 250000 - 20000 = 230000. The post carries diskon=10, the percent, not the
        // amount.
        DetailStatusActivity activity = voucherScreen(VALID, "HP", "250000");
        assertDialog("Kode Voucher dapat digunakan, anda mendapat potongan sebesar Rp.20000,- ");
        assertEquals("HEMAT10", requestsTo("/voucher").get(0).getRequestUrl().queryParameter("code"));
        assertEquals("TR003", requestsTo("/service").get(0).getRequestUrl().queryParameter("code"));
        RecordedRequest apply = requestsTo("/voucher/apply").get(0);
        assertEquals("code=TR003&diskon=10&kode_promo=HEMAT10&biayafix=230000", apply.getBody().readUtf8());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_promo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_promo_done).getVisibility());
        // Applying the voucher reloads the timeline, which makes a second /transactions request.
        waitUntil(() -> requestsTo("/transactions").size() == 2);
    }

    @Test
    public void voucherUnderItsMaximumGivesTheFullPercent() throws Exception {
        // Tablet is in the device list. 10 percent of 150000 is 15000, under the cap, so the total
        // is 135000.
        voucherScreen(VALID, "Tablet", "150000");
        assertDialog("Kode Voucher dapat digunakan, anda mendapat potongan sebesar Rp.15000,- ");
        waitUntil(() -> requestsTo("/voucher/apply").size() == 1);
        assertTrue(requestsTo("/voucher/apply").get(0).getBody().readUtf8().endsWith("biayafix=135000"));
    }

    @Test
    public void voucherIsRefusedWhenUnknownBeforeTheCostIsSetOrForAnotherDevice() {
        // Each voucherScreen call starts a new detail screen with fresh answers. A status of 0 is
        // refused before /service is asked; a cost of 0 gets the not-yet dialog; and Laptop, which
        // is missing from the device list, is refused.
        voucherScreen("{\"status\":\"0\",\"device\":\"\",\"diskon\":\"0\",\"max_diskon\":\"0\"}", "HP", "250000");
        assertDialog("Kode voucher tidak ditemukan/kadaluarsa.");
        assertTrue(requestsTo("/service").isEmpty());

        voucherScreen(VALID, "HP", "0");
        assertDialog("Kode voucher bisa digunakan setelah proses perbaikan selesai atau biaya service sudah tertera.");

        voucherScreen(VALID, "Laptop", "250000");
        assertDialog("Kode voucher tidak berlaku untuk layanan ini.");
        // None of the three refusals sends an apply request.
        assertTrue(requestsTo("/voucher/apply").isEmpty());
    }
}
