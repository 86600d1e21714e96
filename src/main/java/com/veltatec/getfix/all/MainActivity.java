/*
 * Home screen. onCreate first asks the server for version info through UpdateCallback. It then
 * fills an image carousel from slideImages and hooks each button and the input field to a listener
 * that holds this activity. Those listeners call back into it, for example through openUrl. Camera
 * permission results also come back here, and a grant opens BarcodeScanActivity.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

public class MainActivity extends AppCompatActivity{
    CarouselView carouselView;
    /**
     * setPageCount uses this array's length, so adding a drawable here adds a slide.
     */
    int[] slideImages = {
            R.drawable.slide1_1,
            R.drawable.slide2_1,
            R.drawable.slide3_1,
            R.drawable.slide4_1
    };


    ApiService apiService;

    void openUrl(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Wrapping the intent in a chooser asks the user each time which app should open the URL,
        // instead of using a saved default.
        startActivity(Intent.createChooser(intent, "Open with"));
    }

    /**
     * Runs as a field initializer before onCreate, so the listener receives this activity before
     * its views exist.
     */
    ImageListener imageListener = new CarouselImageListener(this);


    private String getSessionToken(){
        DeviceIdProvider src = new DeviceIdProvider(this);
        return src.fetchToken();
    }

    public void checkVersion(){
        // The builder is created here and handed to UpdateCallback, so the response can show a
        // dialog on this activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // enqueue is asynchronous: onCreate carries on while the request runs, and UpdateCallback
        // handles the result later on the main thread.
        apiService.getVersions().enqueue(new UpdateCallback(this, builder));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        checkVersion();

        getSessionToken();

        carouselView = (CarouselView) findViewById(R.id.carouselView);
        carouselView.setPageCount(this.slideImages.length);
        carouselView.setImageListener(imageListener);

        Button ButonBarcode = (Button) findViewById(R.id.btnBarcode);
        ButonBarcode.setOnClickListener(new CameraClickListener(this));

        EditText edit = (EditText) findViewById(R.id.inputTr);
        edit.setOnClickListener(new OpenStatusClickListener(this));


        Button ButonCek = (Button) findViewById(R.id.btnCekTr);
        ButonCek.setOnClickListener(new OpenStatusTrackClickListener(this));

        Button ButonLokasi = (Button) findViewById(R.id.btnLokasi);
        ButonLokasi.setOnClickListener(new OpenLokasiClickListener(this));

        Button ButonPromo = (Button) findViewById(R.id.btnPromo);
        ButonPromo.setOnClickListener(new OpenPromoClickListener(this));


        Button ButonContact = (Button) findViewById(R.id.btnContact);
        ButonContact.setOnClickListener(new CpClickListener(this));

        Button ButonLayanan = (Button) findViewById(R.id.btnLayanan);
        ButonLayanan.setOnClickListener(new KatalogClickListener(this));

        Button ButonGaransi = (Button) findViewById(R.id.btnGuarantee);
        ButonGaransi.setOnClickListener(new CekGaransiClickListener(this));

        Button ButonInstagram = (Button) findViewById(R.id.btnInstagram);
        ButonInstagram.setOnClickListener(new InstagramClickListener(this));

        Button ButonFb = (Button) findViewById(R.id.btnFb);
        ButonFb.setOnClickListener(new FacebookClickListener(this));

        Button ButonTwitter = (Button) findViewById(R.id.btnTwitter);
        ButonTwitter.setOnClickListener(new TwitterClickListener(this));



        Button ButonShare = (Button) findViewById(R.id.btnShare);
        ButonShare.setOnClickListener(new ShareClickListener(this));

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; for any other code, only the super call runs.
        if(requestCode==1) {
            // An empty grantResults array, as when the request is interrupted, is treated as
            // denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                // A grant opens the scanner right away, so the user does not have to tap the
                // barcode button again.
                Intent intent = new Intent(MainActivity.this, BarcodeScanActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
