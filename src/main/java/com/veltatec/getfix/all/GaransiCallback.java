/*
 * Turns the warranty lookup response into CekGaransiActivity's header and title texts. The body is
 * re-serialized with Gson and read as a JSON array. For each element, the garansi day count is
 * added to time_out and compared with now to get the days left. Each element overwrites the same
 * two texts, so the last element's values stay on screen. A null body brings up an alert and a
 * failed call a toast.
 */
package com.veltatec.getfix.all;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GaransiCallback implements Callback<List<Object>> {
    final CekGaransiActivity activity;

    GaransiCallback(CekGaransiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Object>> call, Response<List<Object>> response) {
        Gson gson = new Gson();
        // Gson writes a null body as the text null, which the check below relies on; an empty
        // array passes it but runs no loop, so nothing on screen changes.
        String jsonOutput = gson.toJson(response.body());

        if(!jsonOutput.equals("null")){
            try {
                JSONArray jsonArray = new JSONArray(new Gson().toJson(response.body()));
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String warranty = jsonObject.getString("garansi");
                    String timeOut = jsonObject.getString("time_out");

                    // The all-zero time_out skips the date math and shows a fixed pair of texts.
                    if(!timeOut.equals("0000-00-00 00:00:00")){
                        ParsePosition pos = new ParsePosition(0);
                        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date stringDate = simpledateformat.parse(timeOut, pos);

                        Calendar c = Calendar.getInstance();
                        c.setTime(stringDate);
                        // garansi must be a whole number of days; Calendar rolls the added days
                        // into later months and years.
                        c.add(Calendar.DAY_OF_YEAR, Integer.valueOf(warranty));
                        // Formatting and then re-parsing drops the milliseconds, so this date and
                        // nowDate are compared at whole seconds.
                        Date convertedDate = simpledateformat.parse(simpledateformat.format(c.getTime()), new ParsePosition(0));

                        Date currentDate = new Date();
                        Date nowDate = simpledateformat.parse(simpledateformat.format(currentDate), new ParsePosition(0));

                        //milliseconds
                        Long different = convertedDate.getTime() - nowDate.getTime();

                        // TimeUnit truncates toward zero: 36 hours ahead (129,600,000 ms) gives 1,
                        // and 12 hours past (-43,200,000 ms) gives 0.
                        Long elapsedDays = TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS);

                        // Counting today turns those into 2 and 1; only an end a full day or more
                        // in the past reaches 0 and shows the expired texts.
                        Long daysRemaining = elapsedDays + 1;

                        if (daysRemaining > 0) {
                            activity.headerText.setText("Masa Garansi anda masih ");
                            activity.titleText.setText(daysRemaining.toString() + " Hari");
                        }
                        else{
                            activity.headerText.setText("Mohon maaf masa Garansi anda ");
                            activity.titleText.setText("TELAH HABIS");
                        }
                    }else{
                        activity.headerText.setText("Device belum masuk masa garansi");
                        activity.titleText.setText("Belum Diambil");
                    }

                    activity.guaranteeLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // A malformed element ends the loop here, and the texts already set stay as they
                // are.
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

        // The progress dialog closes whatever the response held: a result, no data or bad data.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<Object>> call, Throwable t) {
        Toast.makeText(activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
