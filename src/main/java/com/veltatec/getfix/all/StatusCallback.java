/*
 * Handles a status lookup for CekStatusActivity. For each returned record whose id differs from
 * activity.lastResult, it opens DetailStatusActivity with that id and records the id in
 * historyPrefs. A null body shows a not-found dialog, and a failed call shows a toast.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusCallback implements Callback<List<Object>>{
    final CekStatusActivity activity;

    StatusCallback(CekStatusActivity secondActivity) {
        activity = secondActivity;
    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        String responses = new Gson().toJson(response.body());
        // Gson serializes a null body as the text null, which selects the dialog branch.
        if (!responses.equals("null")){
            try {
                JSONArray result2 = new JSONArray(new Gson().toJson(response.body()));

                for (int i=0; i< result2.length(); i++) {
                    JSONObject explrObject = result2.getJSONObject(i);

                    String id_service = explrObject.getString("id");
                    // A record matching lastResult is skipped. Every other record starts its own
                    // DetailStatusActivity, so several non-matching ids open several screens.
                    if (activity.lastResult.equals(id_service)){

                    } else {
                        Intent intent = new Intent(activity, DetailStatusActivity.class);
                        intent.putExtra("idtr", id_service);
                        activity.startActivity(intent);
                        // The id is stored as both key and value, so storing it again overwrites
                        // the same entry.
                        activity.historyPrefs.edit().putString(id_service, id_service).apply();
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            android.support.v7.app.AlertDialog.Builder messageBox = new android.support.v7.app.AlertDialog.Builder(activity);
            messageBox.setTitle("Sorry");
            messageBox.setMessage("Data tidak ditemukan");
            messageBox.setPositiveButton("OK", null);
            messageBox.show();
        }        }

    @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }
}
