package com.veltatec.getfix.all;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VoucherServiceCallback implements e.d_2<List<Object>> {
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
    public void a(e.b_2<List<Object>> call, e.E<List<Object>> response) {
        try {
            JSONArray result2 = new JSONArray(new b.a.b.q().a(response.a()));
            for (int i=0; i< result2.length(); i++){
                JSONObject explrObject = result2.getJSONObject(i);
                NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
                String id = explrObject.getString("id");
                String jenis = explrObject.getString("jenis");
                String biaya = explrObject.getString("biaya");
                android.support.v7.app.l.a_2 messageBox;
                if (!biaya.equals("0")){
                Integer discResult = Integer.valueOf(biaya) * Integer.valueOf(discount) / 100;
                    String totalCost = "";
                    String discoffer = "";
                    if (discResult > Integer.valueOf(maxDiscount)){
                        totalCost = String.valueOf(Integer.valueOf(biaya) - Integer.valueOf(maxDiscount));
                        discoffer = maxDiscount;
                    }else {
                        totalCost = String.valueOf(Integer.valueOf(biaya) - discResult);
                        discoffer = discResult.toString();
                    }
                    Integer isDevice = 0;
                    for (String responseString : devices) {
                        if (jenis.equals(responseString)) {
                            isDevice = 1;
                            parent.activity.apiService.applyVoucher(parent.customerId, parent.voucherCode, discount, parent.orderId, totalCost).a(new VoucherApplyCallback(this, discoffer));
                        }
                    }
                    if (isDevice == 0){
                        parent.dialog.b("Maaf");
                        parent.dialog.a("Kode voucher tidak berlaku untuk layanan ini.");
                        parent.dialog.b("OK", null);
                        parent.dialog.c();
                    }


                } else {
                    messageBox = parent.dialog;
                    messageBox.b("Mohon menunggu.");
                    messageBox.a("Kode voucher bisa digunakan setelah proses perbaikan selesai atau biaya service sudah tertera.");
                    messageBox.b("OK", null);
                    messageBox.c();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(e.b_2<List<Object>> call, Throwable t) {
    }
}
