/*
 * Opens the shop's Facebook page through the main activity's openUrl when the bound view is
 * tapped.
 */
package com.veltatec.getfix.all;

import android.view.View;

class    FacebookClickListener implements View.OnClickListener
{
    final MainActivity activity;
    FacebookClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.openUrl("https://www.facebook.com/acmeshop");
    }
};
