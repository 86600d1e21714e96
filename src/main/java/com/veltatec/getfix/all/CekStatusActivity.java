/*
 * Lets the user look up an order's status by code and lists earlier lookups. The "HistoryTR"
 * preferences file holds that history: loadHistory turns its keys into list rows, and
 * prefsListener is registered in onCreate so changes to the file reach this activity. searchStatus
 * enqueues the transactions request, and its reply is delivered to a StatusCallback that holds
 * this activity.
 */
package com.veltatec.getfix.all;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.veltatec.getfix.all.api.ApiClient;
import com.veltatec.getfix.all.api.ApiService;
import com.veltatec.getfix.all.api.DeviceIdProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CekStatusActivity extends AppCompatActivity
{
    Button barcodeButton;
    Button searchButton;
    EditText codeInput;
    ListView historyList;
    List<String> historyItems;
    ApiService apiService;
    SharedPreferences historyPrefs;
    // Held here: SharedPreferences keeps only a weak reference to its listeners.
    StatusPrefsListener prefsListener;
    String lastQuery;
    String lastResult;

    final String getDeviceCode() {
        return new DeviceIdProvider(this).fetchToken();
    }


    /**
     * Each search creates a new service proxy and sends the request asynchronously; the result
     * arrives in StatusCallback, not as a return value.
     */
    public void searchStatus(String deviceToken, String orderCode)
    {
        this.apiService = ApiClient.getRetrofit().create(ApiService.class);
        this.apiService.getTransactions(deviceToken, orderCode).enqueue(new StatusCallback(this));
    }


    public void loadHistory()
    {
        // Reopening the file on each call gives its current contents whenever loadHistory runs
        // again.
        this.historyPrefs = getSharedPreferences("HistoryTR", MODE_PRIVATE);
        this.historyList = ((ListView)findViewById(R.id.listTR));
        // Only the keys are listed, so the stored values play no part in what the user sees.
        Map historyMap = this.historyPrefs.getAll();
        // A fresh list on every call means a reload replaces the rows rather than appending to
        // them; keys cannot repeat because map keys are unique.
        this.historyItems = new ArrayList();
        this.historyItems.clear();
        Iterator iterator = historyMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry historyEntry = (Map.Entry)iterator.next();
            this.historyItems.add((String)historyEntry.getKey());
            System.out.println("key is " + (String)historyEntry.getKey() + " and value is " + historyEntry.getValue());
        }
        // The adapter is rebuilt and set on each load, so the list shows the current keys; an
        // empty file gives an empty list.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.historyItems);
        adapter.notifyDataSetChanged();
        this.historyList.setAdapter(adapter);
        // Row taps go to StatusItemClickListener, which receives this activity.
        this.historyList.setOnItemClickListener(new StatusItemClickListener(this));
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_cekstatus);
        // Registering here, before the first load, means any later write to the history file
        // reaches prefsListener.
        this.historyPrefs = getSharedPreferences("HistoryTR", MODE_PRIVATE);
        this.prefsListener = new StatusPrefsListener(this);
        this.historyPrefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
        loadHistory();

        this.barcodeButton = ((Button)findViewById(R.id.btnBarcode));
        this.barcodeButton.setOnClickListener(new BarcodeClickListener(this));

        this.searchButton = ((Button)findViewById(R.id.btnSrc));
        this.codeInput = ((EditText)findViewById(R.id.txtCode));

        this.codeInput.setOnKeyListener(new StatusKeyListener(this));
        this.searchButton.setOnClickListener(new StatusClickListener(this));
    }
}
