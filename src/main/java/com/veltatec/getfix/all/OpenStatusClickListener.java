package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenStatusClickListener implements View.OnClickListener
{
    final MainActivity MAT;
    OpenStatusClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Opens CekStatusActivity, the same screen OpenStatusTrackClickListener opens.
     */
    public void onClick(View view)
    {
        Intent statusIntent = new Intent(this.MAT, CekStatusActivity.class);
        this.MAT.startActivity(statusIntent);
    }
};
