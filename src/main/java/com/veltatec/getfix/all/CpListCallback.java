package com.veltatec.getfix.all;

import android.widget.Toast;

import com.veltatec.getfix.all.Model.LocationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CpListCallback implements e.d_2<List<LocationItem>> {
    final CpActivity activity;

    CpListCallback(CpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<List<LocationItem>> call, e.E<List<LocationItem>> response) {
        String res = new b.a.b.q().a(response.a());
        activity.items = new ArrayList<>();
        if (!res.equals("null")){
            try {
                JSONArray result2 = new JSONArray(new b.a.b.q().a(response.a()));
                for (int i=0; i< result2.length(); i++){
                    JSONObject explrObject = result2.getJSONObject(i);
                    String id = explrObject.getString("id");
                    String nama = explrObject.getString("nama");
                    String alamat = explrObject.getString("alamat");
                    String OpenHour = explrObject.getString("jam_open");
                    String closeHour = explrObject.getString("jam_close");
                    String lon = explrObject.getString("lon");
                    String lat = explrObject.getString("lat");
                    String imgurl = explrObject.getString("email");
                    String nohp = explrObject.getString("nohp");
                    String wa = explrObject.getString("wa");
                    activity.items.add(new LocationItem(id, nama, alamat, OpenHour, closeHour, lon, lat, imgurl, nohp, wa));
                }

                CpActivity.cpAdapter = new CpAdapter(activity.items, activity.getApplicationContext());
                activity.listView.setAdapter(CpActivity.cpAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            android.support.v7.app.l.a_2 messageBox = new android.support.v7.app.l.a_2(activity);
            messageBox.b("Sorry");
            messageBox.a("Data tidak ditemukan");
            messageBox.b("OK", null);
            messageBox.c();
        }

    }

    @Override
    public void a(e.b_2<List<LocationItem>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }
}
