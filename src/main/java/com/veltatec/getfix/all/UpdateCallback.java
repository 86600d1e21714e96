/*
 * Handles the server's version-check reply. The body, a list of objects, is written back to JSON
 * with Gson and read as a JSONArray. Each entry whose code is not 3 fills the shared dialog
 * builder with its name and description, attaches the update and cancel listeners, and shows a
 * dialog. A null body shows a "Sorry" dialog, and a network failure shows a toast.
 */
package com.veltatec.getfix.all;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCallback implements Callback<List<Object>>
{
    /**
     * One builder is reused for every entry, so each later entry overwrites the title, message and
     * buttons set before it.
     */
    final AlertDialog.Builder dialogBuilder;
    final MainActivity activity;

    UpdateCallback(MainActivity paramMainActivity, AlertDialog.Builder paramBuilder)
    {
        this.activity = paramMainActivity;
        this.dialogBuilder = paramBuilder;
    }



    public void onFailure(Call<List<Object>> paramCall, Throwable paramThrowable)
    {
        Toast.makeText(this.activity, "Gagal menghubungkan ke server, silahkan coba lagi.", Toast.LENGTH_SHORT).show();
    }

    public void onResponse(Call<List<Object>> paramCall, Response<List<Object>> paramResponse)
    {
        Gson gson = new Gson();
        // Gson writes a null body as the text "null", so this tests for a missing body, for
        // example when Retrofit returns a non-2xx response.
        if (!gson.toJson(paramResponse.body()).equals("null"))
        {
            try
            {
                // Round-tripping through Gson lets org.json read the list; getString throws
                // JSONException when a key is missing, which leaves the loop through the catch.
                JSONArray jsonArray = new JSONArray(new Gson().toJson(paramResponse.body()));
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String code = jsonObject.getString("code");
                    String name = jsonObject.getString("name");
                    String description = jsonObject.getString("descript");
                    // Example: an entry with code "3" is skipped, while code "2" shows a dialog;
                    // the code must parse as an integer.
                    if (Integer.valueOf(code).intValue() == 3) {
                        continue;
                    }
                    this.dialogBuilder.setTitle("Tersedia Update Versi v" + name);
                    this.dialogBuilder.setMessage(description);
                    this.dialogBuilder.setPositiveButton("Update", new UpdateClickListener(this));
                    this.dialogBuilder.setNegativeButton("Tidak Sekarang", new CancelClickListener(this));
                    // A dialog is shown for each qualifying entry, so two entries whose code is
                    // not 3 open two dialogs.
                    this.dialogBuilder.show();
                }
                // An empty array, or one where every code is 3, returns here without showing any
                // dialog.
                return;
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                return;
            }
        }
        // Reached only when the body is null.
        AlertDialog.Builder builderError = new AlertDialog.Builder(this.activity);
        builderError.setTitle("Sorry");
        builderError.setMessage("Check versi gagal");
        builderError.setPositiveButton("OK", null);
        builderError.show();
    }
};
