/*
 * Lets the user enter a warranty code and look it up on the server. onCreate attaches
 * GaransiKeyListener and GaransiClickListener to the input and the button. checkGuarantee shows a
 * cancelable progress dialog, looks up the header, title and result layout, and enqueues the
 * warranty request with a GaransiCallback that receives this activity. The fields assigned in
 * checkGuarantee stay null until the first check runs.
 */
package com.veltatec.getfix.all;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

public class CekGaransiActivity extends AppCompatActivity
{
    TextView headerText;
    String garansiCode;
    LinearLayout guaranteeLayout;
    EditText codeInput;
    Button checkButton;
    ProgressDialog progressDialog;
    ApiService apiService;
    TextView titleText;

    /**
     * A new DeviceIdProvider is made on each call; its token is the deviceToken that
     * checkGuarantee expects.
     */
    final String getDeviceCode() {
        return new DeviceIdProvider(this).fetchToken();
    }

    public void checkGuarantee(String deviceToken, String guaranteeCode)
    {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Checking Update... \ntekan tombol 'back' untuk membatalkan.");
        // Cancelable, so back closes the dialog; the enqueued request itself is not cancelled
        // here.
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();

        // These views are looked up before enqueue, so they are already assigned when the
        // asynchronous reply is handled.
        this.headerText = ((TextView)findViewById(R.id.lblHeadGaransi));
        this.titleText = ((TextView)findViewById(R.id.lblGaransi));

        this.guaranteeLayout = ((LinearLayout)findViewById(R.id.lnrGuarantee));
        // A new service proxy is created for each check from ApiClient's Retrofit.
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);

        this.apiService.getWarranty(deviceToken, guaranteeCode).enqueue(new GaransiCallback(this));
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_cekgaransi);
        this.checkButton = ((Button)findViewById(R.id.btnGaransi));
        this.codeInput = ((EditText)findViewById(R.id.txtGaransi));
        this.codeInput.setOnKeyListener(new GaransiKeyListener(this));
        this.checkButton.setOnClickListener(new GaransiClickListener(this));
    }
}
