/*
 * Loads store locations from the server into a list. onCreate starts LoadLokasiTask and attaches
 * LokasiItemClickListener. The task shows progressDialog in onPreExecute, then calls loadLokasi in
 * the background, which enqueues the stores request with a StoreListCallback that receives this
 * activity.
 */
package com.veltatec.getfix.all;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.veltatec.getfix.all.Model.LocationItem;
import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

import java.util.ArrayList;

public class LokasiActivity extends AppCompatActivity
{
    ArrayList<LocationItem> items;
    ListView listView;
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Static, so the single adapter slot is shared by all instances of this activity class.
     */
    static LocationAdapter adapter;

    /**
     * Uses a new DeviceIdProvider on each call; it is called from doInBackground, so the token is
     * fetched off the main thread.
     */
    private String getDeviceCode() {
        return new DeviceIdProvider(this).fetchToken();
    }

    /**
     * Must follow onPreExecute, which creates progressDialog; StoreListCallback closes it once the
     * server answers. Runs on the background thread from doInBackground.
     */
    public void loadLokasi(String deviceToken)
    {
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);
        // enqueue returns at once, so doInBackground ends while the request is still in flight.
        this.apiService.getStores(deviceToken).enqueue(new StoreListCallback(this));
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_lokasi);
        this.listView = ((ListView)findViewById(R.id.listLokasi));
        new LoadLokasiTask().execute();
        this.listView.setOnItemClickListener(new LokasiItemClickListener(this));
    }

    private class LoadLokasiTask extends AsyncTask<Void,Void,Void> {
        private LoadLokasiTask()
        {
        }

        protected Void doInBackground(Void[] paramArrayOfVoid)
        {
            LokasiActivity.this.loadLokasi(getDeviceCode());
            return null;
        }

        protected void onPostExecute(Void paramVoid)
        {
            super.onPostExecute(paramVoid);
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            // Created before doInBackground so StoreListCallback finds it set.
            LokasiActivity.this.progressDialog = new ProgressDialog(LokasiActivity.this);
            LokasiActivity.this.progressDialog.setMessage("Checking Update... \ntekan tombol 'back' untuk membatalkan.");
            // Not cancelable, so back does not close it while the request runs.
            LokasiActivity.this.progressDialog.setCancelable(false);
            LokasiActivity.this.progressDialog.show();
        }
    }
}
