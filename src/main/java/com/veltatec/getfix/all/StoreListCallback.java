/*
 * Handles the store-list reply for LokasiActivity by replacing the activity's item list and its
 * adapter when there is a body. Whichever branch runs, and on a failed call, it then closes the
 * activity's progress dialog, so the screen never stays blocked.
 */
package com.veltatec.getfix.all;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.veltatec.getfix.all.Model.LocationItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills LokasiActivity's store list from the response, or shows a not-found dialog when the body is
 * null.
 */
class StoreListCallback implements Callback<List<LocationItem>> {
    final LokasiActivity activity;

    StoreListCallback(LokasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<LocationItem>> call, Response<List<LocationItem>> response) {
        if (response.body() != null) {
            // Copies the body into a new list owned by the activity. The adapter is stored in a
            // static field of LokasiActivity, so it is shared by every instance of that screen.
            activity.items = new ArrayList<>(response.body());
            LokasiActivity.adapter = new LocationAdapter(activity.items, activity.getApplicationContext());
            activity.listView.setAdapter(LokasiActivity.adapter);
        } else {
            AlertDialog.Builder messageBox = new AlertDialog.Builder(activity);
            messageBox.setTitle("Sorry");
            messageBox.setMessage("Data tidak ditemukan");
            messageBox.setPositiveButton("OK", null);
            messageBox.show();
        }
        // The isShowing check lets this step run safely even when the dialog was already closed.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<LocationItem>> call, Throwable t) {
        // A failed call only shows a toast; the list and adapter on screen stay as they were.
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
