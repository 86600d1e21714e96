/*
 * First step of voucher redemption: reads the promo lookup's status, device list, discount and
 * maximum discount. For a positive status, it fetches the transaction's service data with a
 * VoucherServiceCallback that carries these values. It holds the activity, codes, layouts and a
 * shared dialog builder, which the later callbacks reach through their parent field.
 */
package com.veltatec.getfix.all;

import android.widget.RelativeLayout;

import com.veltatec.getfix.all.Model.GetPromo;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoucherCallback implements Callback<GetPromo> {
    final DetailStatusActivity activity;
    final String deviceToken;
    final String transactionCode;
    final String voucherCode;
    final RelativeLayout detailLayout;
    final RelativeLayout contentLayout;
    final android.support.v7.app.AlertDialog.Builder dialog;

    VoucherCallback(DetailStatusActivity activity, String deviceToken, String transactionCode, String voucherCode, RelativeLayout detailLayout, RelativeLayout contentLayout, android.support.v7.app.AlertDialog.Builder dialog) {
        this.activity = activity;
        this.deviceToken = deviceToken;
        this.transactionCode = transactionCode;
        this.voucherCode = voucherCode;
        this.detailLayout = detailLayout;
        this.contentLayout = contentLayout;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<GetPromo> call, Response<GetPromo> response) {
        try {
            JSONObject res = new JSONObject(new Gson().toJson(response.body()));
            final String status = res.getString("status");
            // The comma-separated device field becomes the list of service types the voucher
            // covers; spaces around the commas stay in the entries.
            final String[] device = res.getString("device").split(",");
            final String discount = res.getString("diskon");
            final String maxDiscount = res.getString("max_diskon");
            // A status of zero or less leads to the message that the code is unknown or expired.
            if (Integer.valueOf(status) > 0) {
                activity.apiService.getServiceData(deviceToken, transactionCode).enqueue(new VoucherServiceCallback(this, discount, maxDiscount, device));
            } else {
                dialog.setTitle("Maaf");
                dialog.setMessage("Kode voucher tidak ditemukan/kadaluarsa.");
                dialog.setPositiveButton("OK", null);
                dialog.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetPromo> call, Throwable t) {
    }
}
