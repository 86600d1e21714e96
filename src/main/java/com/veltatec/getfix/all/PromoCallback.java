/*
 * Turns the promo response into GetPromo objects for PromoActivity. The body is re-serialized with
 * Gson and read back as a JSON array, and each element's five string fields build one GetPromo in
 * the activity's promos list. That list then backs a new adapter on the activity's listView. A
 * null body shows an alert and a failure a toast, and both paths dismiss the progress dialog that
 * CheckUpdateTask opened.
 */
package com.veltatec.getfix.all;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.veltatec.getfix.all.Model.GetPromo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PromoCallback implements Callback<List<GetPromo>> {
    final PromoActivity activity;

    PromoCallback(PromoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<GetPromo>> call, Response<List<GetPromo>> response) {
        Gson gson = new Gson();
        String jsonOutput = gson.toJson(response.body());

        // The list is replaced on each response, so earlier results never mix with new ones.
        activity.promos = new ArrayList<>();
        if(!jsonOutput.equals("null")){
            try {
                JSONArray jsonArray = new JSONArray(new Gson().toJson(response.body()));
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("nama");
                    String url_image = jsonObject.getString("url_image");
                    String date_start = jsonObject.getString("date_start");
                    // getString throws JSONException when a key is missing, which ends parsing, so
                    // the adapter below is never set and the list view stays as it was.
                    String date_end = jsonObject.getString("date_end");

                    activity.promos.add(new GetPromo(
                            id,
                            name,
                            url_image,
                            date_start,
                            date_end
                    ));

                }

                // Uses the application context for both Picasso and inflation, so the adapter
                // holds no reference to this activity.
                PromoActivity.adapter = new PromoAdapter(activity.promos, activity.getApplicationContext());
                activity.listView.setAdapter(PromoActivity.adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Sorry");
            builder.setMessage("Data tidak ditemukan");
            builder.setPositiveButton("OK", null);
            builder.show();
        }
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

    }

    @Override
    public void onFailure(Call<List<GetPromo>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
