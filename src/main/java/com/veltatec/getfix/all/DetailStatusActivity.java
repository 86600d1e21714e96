/*
 * Shows the status timeline for one order and lets the user apply a voucher to it. onCreate reads
 * the order code from the "idtr" extra, creates apiService, binds the voucher button and the
 * RecyclerView, then calls checkPromo. checkPromo shows a blocking progress dialog and enqueues
 * the transactions request with StatusListCallback, passing both promo layouts. applyPromo
 * enqueues the voucher check with VoucherCallback. apiService must be set in onCreate before
 * either method runs.
 */
package com.veltatec.getfix.all;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltatec.getfix.all.Model.ServiceItem;
import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

import java.util.ArrayList;
import java.util.List;

public class DetailStatusActivity extends AppCompatActivity
{
    ProgressDialog progressDialog;
    String trackingCode;
    /**
     * Starts as an empty list rather than null, so anything reading it before a reply sees zero
     * entries.
     */
    List<ServiceItem> items = new ArrayList();
    RecyclerView recyclerView;
    TimelineAdapter adapter;
    ApiService apiService;
    boolean promoDone;

    /**
     * Argument order differs between the two calls: VoucherCallback receives deviceToken, txCode,
     * then voucherCode, not this method's parameter order.
     */
    final void applyPromo(String deviceToken, String voucherCode, String txCode)
    {
        RelativeLayout layoutVoucher = (RelativeLayout)findViewById(R.id.layout_promo);
        RelativeLayout layoutDone = (RelativeLayout)findViewById(R.id.layout_promo_done);
        // A builder tied to this activity is passed along so VoucherCallback has a context for a
        // dialog when the reply arrives.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        this.apiService.checkPromo(deviceToken, voucherCode).enqueue(new VoucherCallback(this, deviceToken, txCode, voucherCode, layoutVoucher, layoutDone, alertBuilder));
    }

    private LinearLayoutManager createLayoutManager()
    {
        // Vertical and not reversed, so the first item sits at the top.
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }
    final String getDeviceCode() {
        return new DeviceIdProvider(this).fetchToken();
    }

    /**
     * Sends the transactions request, not a voucher check; the dialog cannot be closed with back,
     * so it stays up until it is dismissed elsewhere.
     */
    public void checkPromo(String deviceToken, String orderCode)
    {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();

        RelativeLayout layoutVoucher = (RelativeLayout)findViewById(R.id.layout_promo);
        RelativeLayout layoutDone = (RelativeLayout)findViewById(R.id.layout_promo_done);
        this.apiService.getTransactions(deviceToken, orderCode).enqueue(new StatusListCallback(this, layoutVoucher, layoutDone));
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_detailstatus);
        // A missing extra leaves trackingCode null, and that null is then shown and sent as the
        // order code.
        this.trackingCode = getIntent().getStringExtra("idtr");
        // Created before checkPromo runs at the end of onCreate, which reads this field.
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);

        ((TextView)findViewById(R.id.txtTR)).setText(this.trackingCode);
        EditText inputCode = (EditText)findViewById(R.id.inputPromo);

        ((Button)findViewById(R.id.btnPromoVal)).setOnClickListener(new VoucherClickListener(this, inputCode));

        this.recyclerView = ((RecyclerView)findViewById(R.id.recyclerView));
        this.recyclerView.setLayoutManager(createLayoutManager());
        // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
        this.recyclerView.setHasFixedSize(true);
        checkPromo(getDeviceCode(), this.trackingCode);
    }

    public boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        switch (paramMenuItem.getItemId())
        {
            // Items other than home go to the superclass; home acts like back and reports the
            // event as handled.
            default:
                return super.onOptionsItemSelected(paramMenuItem);
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    protected void onRestoreInstanceState(Bundle paramBundle)
    {
        super.onRestoreInstanceState(paramBundle);
    }

    protected void onSaveInstanceState(Bundle paramBundle)
    {
        super.onSaveInstanceState(paramBundle);
    }
}
