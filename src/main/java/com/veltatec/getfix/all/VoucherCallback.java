package com.veltatec.getfix.all;

import android.widget.RelativeLayout;

import com.veltatec.getfix.all.Model.GetPromo;

import org.json.JSONException;
import org.json.JSONObject;

class VoucherCallback implements e.d_2<GetPromo> {
    final DetailStatusActivity activity;
    final String customerId;
    final String voucherCode;
    final String orderId;
    final RelativeLayout detailLayout;
    final RelativeLayout contentLayout;
    final android.support.v7.app.l.a_2 dialog;

    VoucherCallback(DetailStatusActivity activity, String customerId, String voucherCode, String orderId, RelativeLayout detailLayout, RelativeLayout contentLayout, android.support.v7.app.l.a_2 dialog) {
        this.activity = activity;
        this.customerId = customerId;
        this.voucherCode = voucherCode;
        this.orderId = orderId;
        this.detailLayout = detailLayout;
        this.contentLayout = contentLayout;
        this.dialog = dialog;
    }

    @Override
    public void a(e.b_2<GetPromo> call, e.E<GetPromo> response) {
        try {
            JSONObject res = new JSONObject(new b.a.b.q().a(response.a()));
            final String $status = res.getString("status");
            final String[] device = res.getString("device").split(",");
            final String discount = res.getString("diskon");
            final String maxDiscount = res.getString("max_diskon");
            if (Integer.valueOf($status) > 0) {
                activity.apiService.getServiceData(customerId, voucherCode).a(new VoucherServiceCallback(this, discount, maxDiscount, device));
            } else {
                dialog.b("Maaf");
                dialog.a("Kode voucher tidak ditemukan/kadaluarsa.");
                dialog.b("OK", null);
                dialog.c();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(e.b_2<GetPromo> call, Throwable t) {
    }
}
