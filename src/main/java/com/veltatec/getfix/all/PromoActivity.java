/*
 * Shows promotions in a list. onCreate runs CheckUpdateTask: its onPreExecute opens a progress
 * dialog on the UI thread, and its doInBackground gets the device token and calls loadPromos. The
 * request is queued with Retrofit, so PromoCallback, not onPostExecute, fills promos, sets the
 * static adapter on listView and closes the dialog.
 */
package com.veltatec.getfix.all;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.veltatec.getfix.all.Model.GetPromo;
import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

import java.util.ArrayList;

public class PromoActivity extends AppCompatActivity {

    ArrayList<GetPromo> promos;
    ListView listView;
    /**
     * Static, so PromoCallback sets it through the class name and it outlives any one instance of
     * this activity.
     */
    static PromoAdapter adapter;
    ApiService apiService;
    ProgressDialog progressDialog;

    private String getSessionToken(){
        DeviceIdProvider src = new DeviceIdProvider(this);
        return src.fetchToken();
    }

    /**
     * Needs progressDialog already created, for PromoCallback to close; CheckUpdateTask.onPreExecute
     * does that before doInBackground calls here.
     */
    public void loadPromos(String uniqueId){
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        apiService.getPromos(uniqueId).enqueue(new PromoCallback(this));

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);

        listView = findViewById(R.id.listPromo);
        new CheckUpdateTask().execute();

    }


    private class CheckUpdateTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(PromoActivity.this);
            progressDialog.setMessage("Checking Update... \ntekan tombol 'back' untuk membatalkan.");
            // Not cancelable, so Back does not close it; only PromoCallback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This only queues the call and returns at once, so the task finishes before the
            // response arrives.
            loadPromos(getSessionToken());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
