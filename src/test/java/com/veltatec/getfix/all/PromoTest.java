package com.veltatec.getfix.all;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PromoTest extends AppTestBase {

    @Test
    public void promotionsShowTheirImagesFromTheirUrls() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StringBuilder promos = new StringBuilder("[");
        for (int i = 1; i <= 2; i++) {
            answers.put("/images/promo" + i + ".png", new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
            promos.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"nama\":\"Promo ").append(i)
                    .append("\",\"url_image\":\"").append(server.url("/images/promo" + i + ".png"))
                    .append("\",\"date_start\":\"2026-12-01\",\"date_end\":\"2026-12-31\"}");
        }
        answer("/promos", promos.append("]").toString());

        startMain().findViewById(R.id.btnPromo).performClick();
        PromoActivity activity = follow(PromoActivity.class);
        ListView list = activity.listView;
        waitUntil(() -> list.getChildCount() == 2);
        waitUntil(() -> requestsTo("/images/promo1.png").size() == 1 && requestsTo("/images/promo2.png").size() == 1);
        waitUntil(() -> ((ImageView) list.getChildAt(0)).getDrawable() != null && ((ImageView) list.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void noPromotionsIsNotFound() {
        answer("/promos", "null");
        start(PromoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class));
        assertDialog("Data tidak ditemukan");
    }
}
