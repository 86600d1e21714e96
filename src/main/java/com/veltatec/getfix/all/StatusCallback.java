package com.veltatec.getfix.all;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StatusCallback implements e.d_2<List<Object>>{
    final CekStatusActivity activity;

    StatusCallback(CekStatusActivity secondActivity) {
        activity = secondActivity;
    }

    @Override
    public void a(e.b_2<List<Object>> call, e.E<List<Object>> response) {
        String responses = new b.a.b.q().a(response.a());
        if (!responses.equals("null")){
            try {
                JSONArray result2 = new JSONArray(new b.a.b.q().a(response.a()));

                for (int i=0; i< result2.length(); i++) {
                    JSONObject explrObject = result2.getJSONObject(i);

                    String id_service = explrObject.getString("id");
                    if (activity.lastResult.equals(id_service)){

                    } else {
                        Intent intent = new Intent(activity, DetailStatusActivity.class);
                        intent.putExtra("idtr", id_service);
                        activity.startActivity(intent);
                        activity.historyPrefs.edit().putString(id_service, id_service).apply();
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            android.support.v7.app.l.a_2 messageBox = new android.support.v7.app.l.a_2(activity);
            messageBox.b("Sorry");
            messageBox.a("Data tidak ditemukan");
            messageBox.b("OK", null);
            messageBox.c();
        }        }

    @Override
    public void a(e.b_2<List<Object>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }
}
