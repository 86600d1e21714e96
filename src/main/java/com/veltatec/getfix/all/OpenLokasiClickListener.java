/*
 * Starts LokasiActivity from the main activity when the bound view is tapped, passing no extras.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenLokasiClickListener implements View.OnClickListener
{
    final MainActivity activity;
    OpenLokasiClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent locationIntent = new Intent(this.activity, LokasiActivity.class);
        this.activity.startActivity(locationIntent);
    }
};
