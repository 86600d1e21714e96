/*
 * Supplies carousel slides: for each position asked for, it sets the drawable at that index of the
 * main activity's slideImages, so positions must stay below that array's length.
 */
package com.veltatec.getfix.all;

import android.widget.ImageView;

import com.synnapps.carouselview.ImageListener;

class CarouselImageListener implements ImageListener
{
    final MainActivity activity;
    CarouselImageListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void setImageForPosition(int position, ImageView imageView)
    {
        imageView.setImageResource(this.activity.slideImages[position]);
    }
};
