/*
 * Opens a map search URL at a tapped row's coordinates through an app chooser. It indexes
 * CpActivity.items by the row position, which must match the adapter's order. Unlike the
 * LokasiActivity listener, it has no check for empty coordinates.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.veltatec.getfix.all.Model.LocationItem;

class MapItemClickListener implements AdapterView.OnItemClickListener {
    final CpActivity activity;

    MapItemClickListener(CpActivity firstActivity) {
        activity = firstActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationItem item = activity.items.get(position);
        String uri = "https://www.google.com/maps/search/?api=1&query=" + item.getLat() + "," + item.getLon();
        Intent in = new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse(uri));
        Intent chooser = Intent.createChooser(in, "Open with");
        activity.startActivity(chooser);
    }
}
