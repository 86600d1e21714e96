/*
 * Lists services with one icon and one label each, using ServiceImageAdapter over two parallel
 * arrays.
 */
package com.veltatec.getfix.all;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

public class LayananActivity extends AppCompatActivity
{
    ListView listView;
    /**
     * Parallel with labels: index i of icons pairs with index i of labels, so both arrays must
     * keep the same length.
     */
    Integer[] icons = new Integer[]{R.drawable.layanan1, R.drawable.layanan2, R.drawable.layanan3};
    String[] labels = new String[]{"a", "a", "a"};

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_layanan);
        this.listView = ((ListView)findViewById(R.id.listLayanan));
        ServiceImageAdapter serviceAdapter = new ServiceImageAdapter(this, this.icons, this.labels);
        this.listView.setAdapter(serviceAdapter);
    }
}
