/*
 * Fills CpActivity's location list from a Retrofit response and attaches a new CpAdapter to its
 * list view, or shows a not-found dialog. The body is serialized to JSON with Gson and read again
 * with org.json, so each row's fields are copied by key into a fresh LocationItem. A failed call
 * shows a toast instead.
 */
package com.veltatec.getfix.all;

import android.widget.Toast;

import com.veltatec.getfix.all.Model.LocationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CpListCallback implements Callback<List<LocationItem>> {
    final CpActivity activity;

    CpListCallback(CpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<LocationItem>> call, Response<List<LocationItem>> response) {
        String res = new Gson().toJson(response.body());
        // The list is replaced before parsing, so earlier results never mix with new ones, even
        // when the body is null.
        activity.items = new ArrayList<>();
        // Gson serializes a null body as the text null, which is how a missing body is detected.
        // An empty list still builds an empty adapter.
        if (!res.equals("null")){
            try {
                JSONArray result2 = new JSONArray(new Gson().toJson(response.body()));
                for (int i=0; i< result2.length(); i++){
                    JSONObject explrObject = result2.getJSONObject(i);
                    // getString throws JSONException for a missing key. That stops the loop, keeps
                    // the rows read so far and skips setting the adapter.
                    String id = explrObject.getString("id");
                    String nama = explrObject.getString("nama");
                    String alamat = explrObject.getString("alamat");
                    String openHour = explrObject.getString("jam_open");
                    String closeHour = explrObject.getString("jam_close");
                    String lon = explrObject.getString("lon");
                    String lat = explrObject.getString("lat");
                    String email = explrObject.getString("email");
                    String nohp = explrObject.getString("nohp");
                    String wa = explrObject.getString("wa");
                    activity.items.add(new LocationItem(id, nama, alamat, openHour, closeHour, lon, lat, email, nohp, wa));
                }

                // The adapter gets the application context, so its intents must carry
                // FLAG_ACTIVITY_NEW_TASK.
                CpActivity.cpAdapter = new CpAdapter(activity.items, activity.getApplicationContext());
                activity.listView.setAdapter(CpActivity.cpAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            android.support.v7.app.AlertDialog.Builder messageBox = new android.support.v7.app.AlertDialog.Builder(activity);
            messageBox.setTitle("Sorry");
            messageBox.setMessage("Data tidak ditemukan");
            messageBox.setPositiveButton("OK", null);
            messageBox.show();
        }

    }

    @Override
    public void onFailure(Call<List<LocationItem>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }
}
