/*
 * Builds tinted marker drawables for the status timeline from a drawable resource and a colour
 * resource.
 */
package com.veltatec.getfix.all.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class MarkerDrawableHelper {

    /** The drawable, tinted with the colour, for a timeline marker. */
    public static Drawable createMarker(Context context, int drawableId, int colorId) {
        // mutate gives this drawable its own state, so the tint does not recolour other drawables
        // loaded from the same resource. wrap lets DrawableCompat apply the tint on older
        // platforms.
        Drawable marker = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(marker, ContextCompat.getColor(context, colorId));
        return marker;
    }
}
