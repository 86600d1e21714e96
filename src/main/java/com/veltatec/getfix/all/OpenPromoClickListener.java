/*
 * Starts PromoActivity from the main activity when the bound view is tapped, passing no extras.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenPromoClickListener implements View.OnClickListener
{
    final MainActivity activity;
    OpenPromoClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent promoIntent = new Intent(this.activity, PromoActivity.class);
        this.activity.startActivity(promoIntent);
    }
};
