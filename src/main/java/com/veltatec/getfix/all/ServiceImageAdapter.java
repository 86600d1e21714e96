/*
 * Shows one image per row for a list of service names. The names set the row count, and the images
 * array is read at the same position, so it must be at least as long. Each call inflates a new row
 * without reusing convertView, and the names are not displayed here.
 */
package com.veltatec.getfix.all;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class ServiceImageAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final Integer[] images;

    public ServiceImageAdapter(Context context, Integer[] images, String[] item_name) {
        super(context, R.layout.item_layanan, item_name);
        this.context = context;
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView = inflater.inflate(R.layout.item_layanan, parent, false);
        ImageView imgNameView = (ImageView)customView.findViewById(R.id.imgLayanan);
        imgNameView.setImageResource(images[position]);
        return customView;
    }
}
