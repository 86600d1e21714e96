/*
 * Adapts a list of GetPromo items to rows that each hold one image loaded by Picasso from the
 * item's URL. Rows are recycled through a holder kept in the row view's tag. The image view's tag
 * holds the row position, which onClick reads back to show that promo's release date in a
 * Snackbar. The adapter itself is the click listener for every image.
 */
package com.veltatec.getfix.all;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.veltatec.getfix.all.Model.GetPromo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromoAdapter extends ArrayAdapter<GetPromo> implements View.OnClickListener{

    private ArrayList<GetPromo> items;
    private int selectedPosition = -1;

    @Override
    public void onClick(View v) {
        // The tag is reset on every bind, so a recycled image view reports the position it now
        // shows.
        int position = (Integer)v.getTag();
        GetPromo itemOpen = getItem(position);

        // Only the image id is handled; clicks from other views do nothing.
        switch (v.getId())
        {
            case R.id.imgPromo:
                Snackbar.make(v, "Release date " +itemOpen.getReleaseDate(), Snackbar.LENGTH_LONG)
                        .setAction("No action", null).show();
                break;
        }
    }

    private static class ImageViewHolder{
        ImageView imageView;
    }
    Context context;

    public PromoAdapter(ArrayList<GetPromo> data, Context context) {
        super(context, R.layout.item_promo, data);
        this.items = data;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetPromo item = getItem(position);
        ImageViewHolder imageViewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {



            imageViewHolder = new ImageViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_promo, parent, false);
            imageViewHolder.imageView = convertView.findViewById(R.id.imgPromo);


            result=convertView;

            convertView.setTag(imageViewHolder);
        } else {
            imageViewHolder = (ImageViewHolder) convertView.getTag();
            result=convertView;
        }

        selectedPosition = position;



        // Picasso cancels a pending load into the same ImageView when a new load targets it, so a
        // recycled row does not end up with an older image.
        Picasso.with(context).load(item.getUrl_image()).into(imageViewHolder.imageView);
        imageViewHolder.imageView.setOnClickListener(this);
        imageViewHolder.imageView.setTag(position);


        return result;
    }

}
