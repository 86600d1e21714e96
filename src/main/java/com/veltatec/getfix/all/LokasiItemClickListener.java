/*
 * Opens a map search for a tapped row's latitude and longitude through an app chooser. It uses the
 * row position to index LokasiActivity.items, so that list must stay in the adapter's order.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.veltatec.getfix.all.Model.LocationItem;

class LokasiItemClickListener implements AdapterView.OnItemClickListener {
    final LokasiActivity activity;

    LokasiItemClickListener(LokasiActivity firstActivity) {
        activity = firstActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocationItem item = activity.items.get(position);
        // Nothing happens only when both coordinates are empty; a single empty value still builds
        // a query.
        if (item.getLat().isEmpty() && item.getLon().isEmpty()){}else {
            String uri = "https://www.google.com/maps/search/?api=1&query=" + item.getLat() + "," + item.getLon();
            Intent in = new Intent(Intent.ACTION_VIEW);
            in.setData(Uri.parse(uri));
            Intent chooser = Intent.createChooser(in, "Open with");
            activity.startActivity(chooser);
        }
    }
}
