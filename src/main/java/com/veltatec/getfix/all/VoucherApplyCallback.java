package com.veltatec.getfix.all;

import android.util.Log;
import android.view.View;

class VoucherApplyCallback implements e.d_2<Object> {
    final VoucherServiceCallback parent;
    final String discountText;

    VoucherApplyCallback(VoucherServiceCallback parent, final String discountText) {
        this.parent = parent;
        this.discountText = discountText;
    }

    @Override
    public void a(e.b_2<Object> call, e.E<Object> response) {
        Object result = response.a();
        Log.e("TAG", "response 37: " + new b.a.b.q().a(result));
        android.support.v7.app.l.a_2 voucheraplied = new android.support.v7.app.l.a_2(parent.parent.activity);
        voucheraplied.b("Selamat");
        voucheraplied.a("Kode Voucher dapat digunakan, anda mendapat potongan sebesar " + "Rp." + discountText + ",- ");
        voucheraplied.b("OK", null);
        voucheraplied.c();

        parent.parent.detailLayout.setVisibility(View.GONE);
        parent.parent.contentLayout.setVisibility(View.VISIBLE);
        parent.parent.activity.checkPromo(parent.parent.customerId, parent.parent.voucherCode);
    }

    @Override
    public void a(e.b_2<Object> call, Throwable t) {
    }
}
