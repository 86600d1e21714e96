/*
 * Tests the promo screen: the list fed from /promos with images served by the mock server, the
 * snackbar that shows a promo's start date, and the not-found dialog for a null body.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PromoTest extends AppTestBase {

    @Test
    public void promotionsShowTheirImagesFromTheirUrls() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x4 PNG encoded at run time, served as the body of both image paths.
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StringBuilder promos = new StringBuilder("[");
        for (int i = 1; i <= 2; i++) {
            // Each promo's url_image points back at the mock server, so image loading can be seen
            // through the recorded requests.
            answers.put("/images/promo" + i + ".png", new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
            // Promo i gets a date_start ending in i, so the snackbar text shows which promo was
            // tapped.
            promos.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"nama\":\"Promo ").append(i)
                    .append("\",\"url_image\":\"").append(server.url("/images/promo" + i + ".png"))
                    .append("\",\"date_start\":\"2026-12-0").append(i).append("\",\"date_end\":\"2026-12-31\"}");
        }
        answer("/promos", promos.append("]").toString());

        startMain().findViewById(R.id.btnPromo).performClick();
        PromoActivity activity = follow(PromoActivity.class);
        ListView list = activity.listView;
        // Three waits in order: both rows laid out, each image fetched exactly once, then both
        // drawables set on their views.
        waitUntil(() -> list.getChildCount() == 2);
        waitUntil(() -> requestsTo("/images/promo1.png").size() == 1 && requestsTo("/images/promo2.png").size() == 1);
        ImageView second = list.getChildAt(1).findViewById(R.id.imgPromo);
        waitUntil(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.imgPromo)).getDrawable() != null && second.getDrawable() != null);

        // Tapping the second image shows a snackbar built from getReleaseDate, which returns
        // date_start, so the expected text carries promo 2's start date.
        second.performClick();
        waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("Release date 2026-12-02", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void noPromotionsIsNotFound() {
        // A null body gives the not-found dialog, with no list to show.
        answer("/promos", "null");
        start(PromoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class));
        assertDialog("Data tidak ditemukan");
    }
}
