/*
 * Second step of voucher redemption: for each service record of the transaction, it computes the
 * discounted cost and checks that the service type is among the voucher's devices. It then submits
 * the voucher through applyVoucher with a VoucherApplyCallback. Every message reuses the dialog
 * builder held by the parent VoucherCallback.
 */
package com.veltatec.getfix.all;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VoucherServiceCallback implements Callback<List<Object>> {
    final VoucherCallback parent;
    final String discount;
    final String maxDiscount;
    final String[] devices;

    VoucherServiceCallback(VoucherCallback parent, final String discount, final String maxDiscount, final String[] devices) {
        this.parent=parent;
        this.discount=discount;
        this.maxDiscount=maxDiscount;
        this.devices=devices;
    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        try {
            JSONArray result2 = new JSONArray(new Gson().toJson(response.body()));
            for (int i=0; i< result2.length(); i++){
                JSONObject explrObject = result2.getJSONObject(i);
                NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
                String id = explrObject.getString("id");
                String jenis = explrObject.getString("jenis");
                String biaya = explrObject.getString("biaya");
                android.support.v7.app.AlertDialog.Builder messageBox;
                // A cost of "0" means no price is set yet, so the user is asked to wait.
                if (!biaya.equals("0")){
                // Integer percentage with truncation: a biaya of 200000 at a discount of 10 gives
                // 20000.
                Integer discResult = Integer.valueOf(biaya) * Integer.valueOf(discount) / 100;
                    String totalCost = "";
                    String discoffer = "";
                    // The discount is capped at maxDiscount. With a cap of 15000, the total is
                    // 185000 and 15000 is reported; with a cap of 50000, the total is 180000 and
                    // 20000 is reported.
                    if (discResult > Integer.valueOf(maxDiscount)){
                        totalCost = String.valueOf(Integer.valueOf(biaya) - Integer.valueOf(maxDiscount));
                        discoffer = maxDiscount;
                    }else {
                        totalCost = String.valueOf(Integer.valueOf(biaya) - discResult);
                        discoffer = discResult.toString();
                    }
                    Integer isDevice = 0;
                    // Each entry equal to jenis enqueues one applyVoucher call, so a type listed
                    // twice sends it twice. The call carries the percentage, not the amount, along
                    // with the computed total.
                    for (String responseString : devices) {
                        if (jenis.equals(responseString)) {
                            isDevice = 1;
                            parent.activity.apiService.applyVoucher(parent.deviceToken, parent.transactionCode, discount, parent.voucherCode, totalCost).enqueue(new VoucherApplyCallback(this, discoffer));
                        }
                    }
                    // No matching entry means the voucher does not cover this service type.
                    if (isDevice == 0){
                        parent.dialog.setTitle("Maaf");
                        parent.dialog.setMessage("Kode voucher tidak berlaku untuk layanan ini.");
                        parent.dialog.setPositiveButton("OK", null);
                        parent.dialog.show();
                    }


                } else {
                    messageBox = parent.dialog;
                    messageBox.setTitle("Mohon menunggu.");
                    messageBox.setMessage("Kode voucher bisa digunakan setelah proses perbaikan selesai atau biaya service sudah tertera.");
                    messageBox.setPositiveButton("OK", null);
                    messageBox.show();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call is ignored without a message.
     */
    @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {
    }
}
