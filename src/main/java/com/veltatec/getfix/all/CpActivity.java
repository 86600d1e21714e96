/*
 * Shows a list of store entries fetched from the server. onCreate hands this activity to
 * AppContextHolder, starts CheckProductTask and attaches MapItemClickListener to the list. The
 * task shows a non-cancelable progress dialog, calls loadProducts in the background, and dismisses
 * the dialog in onPostExecute. loadProducts enqueues the stores request with a CpListCallback that
 * receives this activity.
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

public class CpActivity extends AppCompatActivity
{
    ArrayList<LocationItem> items;
    ListView listView;
    ApiService apiService;
    /**
     * Static, so the single adapter slot is shared by all instances of this activity class.
     */
    static  CpAdapter cpAdapter;

    /**
     * Returns a token from a new DeviceIdProvider on each call; it is invoked from the task's
     * background thread.
     */
    private String getDeviceCode() {
        return new DeviceIdProvider(this).fetchToken();
    }
    public void loadProducts(String deviceToken)
    {
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);
        this.apiService.getStores(deviceToken).enqueue(new CpListCallback(this));
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_cp);
        AppContextHolder.setAppContext(this);
        this.listView = ((ListView)findViewById(R.id.listCp));
        new CheckProductTask().execute();
        this.listView.setOnItemClickListener(new MapItemClickListener(this));
    }

    protected void onDestroy()
    {
        // Lets go of this activity, which onCreate handed to AppContextHolder.
        AppContextHolder.setAppContext(null);
        super.onDestroy();
    }

    private class CheckProductTask extends AsyncTask<Void,Void,Void>
    {
        ProgressDialog progressDialog;
        private CheckProductTask()
        {
        }

        protected Void doInBackground(Void[] paramArrayOfVoid)
        {
            // Runs off the main thread; loadProducts only queues the request, so this returns as
            // soon as enqueue does.
            CpActivity.this.loadProducts(getDeviceCode());
            return null;
        }

        protected void onPostExecute(Void paramVoid)
        {
            super.onPostExecute(paramVoid);
            // onPreExecute always assigns progressDialog first, so it is non-null here; the
            // isShowing check skips a dialog that has already closed.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(CpActivity.this);
            this.progressDialog.setMessage("Checking Update... \ntekan tombol 'back' untuk membatalkan.");
            // Non-cancelable, so back cannot close it while the task runs.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
