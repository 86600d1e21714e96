/*
 * Stand-in for the carousel library's ImageListener (com.synnapps.carouselview, served by no
 * registry reachable here), written from this app's callers: it gives each page its image.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
