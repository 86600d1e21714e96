/*
 * Last step of the voucher flow started by VoucherCallback and VoucherServiceCallback. Whenever
 * the apply call returns, it logs the body, shows a dialog with the granted discount, swaps the
 * detail layout for the content layout and asks the activity to check the promo again.
 */
package com.veltatec.getfix.all;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoucherApplyCallback implements Callback<Object> {
    final VoucherServiceCallback parent;
    final String discountText;

    VoucherApplyCallback(VoucherServiceCallback parent, final String discountText) {
        this.parent = parent;
        this.discountText = discountText;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Object result = response.body();
        Log.e("TAG", "response 37: " + new Gson().toJson(result));
        // parent.parent reaches the VoucherCallback that holds the activity, the layouts, the
        // token and the transaction code.
        android.support.v7.app.AlertDialog.Builder voucheraplied = new android.support.v7.app.AlertDialog.Builder(parent.parent.activity);
        voucheraplied.setTitle("Selamat");
        voucheraplied.setMessage("Kode Voucher dapat digunakan, anda mendapat potongan sebesar " + "Rp." + discountText + ",- ");
        voucheraplied.setPositiveButton("OK", null);
        voucheraplied.show();

        parent.parent.detailLayout.setVisibility(View.GONE);
        parent.parent.contentLayout.setVisibility(View.VISIBLE);
        parent.parent.activity.checkPromo(parent.parent.deviceToken, parent.parent.transactionCode);
    }

    /**
     * A failed call produces no message.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
