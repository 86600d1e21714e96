package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenStatusTrackClickListener implements View.OnClickListener
{
    final MainActivity MAT;
    OpenStatusTrackClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Opens CekStatusActivity, the same screen OpenStatusClickListener opens.
     */
    public void onClick(View view)
    {
        Intent statusIntent = new Intent(this.MAT, CekStatusActivity.class);
        this.MAT.startActivity(statusIntent);
    }
};
