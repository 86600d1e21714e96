/*
 * Binds store entries to rows of item_lokasi that show name and address, reusing row views through
 * a ViewHolder kept in each view's tag. The adapter itself is the click listener for every row's
 * image. The row position is stored in that image's tag so onClick can fetch the entry and show a
 * Snackbar with its name.
 */
package com.veltatec.getfix.all;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.getfix.all.Model.LocationItem;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter<LocationItem> implements View.OnClickListener{

    Context context;

    private ArrayList<LocationItem> items;
    // View lookup cache
    private static class ViewHolder {
        TextView nameText;
        TextView locationText;
        ImageView storeImage;
    }

    /**
     * items keeps the same list reference that ArrayAdapter receives.
     */
    public LocationAdapter(ArrayList<LocationItem> data, Context context) {
        super(context, R.layout.item_lokasi, data);
        this.items = data;
        this.context=context;
    }

    private int selectedPosition = -1;
    @Override
    public void onClick(View v) {
        // getView stored the row position in the tag, so getItem returns that row's entry; the
        // switch reacts only to the image's id.
        LocationItem item=getItem((Integer) v.getTag());
        switch (v.getId())
        {
            case R.id.imgStore:
                Snackbar.make(v, "Release date " + item.getNama(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                break;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocationItem item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means no recycled row is available: inflate one and cache its
        // children; otherwise reuse the holder from the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing false attaches nothing to parent here; the ListView adds the returned row
            // itself.
            convertView = inflater.inflate(R.layout.item_lokasi, parent, false);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.nama);
            viewHolder.locationText = (TextView) convertView.findViewById(R.id.txtlokasi);
            viewHolder.storeImage = (ImageView)convertView.findViewById(R.id.imgStore);

            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }
        selectedPosition =position;
        viewHolder.nameText.setText(item.getNama());
        viewHolder.locationText.setText(item.getAlamat());
        viewHolder.storeImage.setOnClickListener(this);
        // The tag is updated on every bind; otherwise a recycled row's image would report its
        // earlier position to onClick.
        viewHolder.storeImage.setTag(position);
        return convertView;
    }
}
