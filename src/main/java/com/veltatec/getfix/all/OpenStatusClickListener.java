/*
 * Starts CekStatusActivity from the main activity when the bound view is tapped, passing no
 * extras.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenStatusClickListener implements View.OnClickListener
{
    final MainActivity activity;
    OpenStatusClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent statusIntent = new Intent(this.activity, CekStatusActivity.class);
        this.activity.startActivity(statusIntent);
    }
};
