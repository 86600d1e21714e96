package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class OpenLokasiClickListener implements View.OnClickListener
{
    final MainActivity MAT;
    OpenLokasiClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Starts LokasiActivity, which loads the store list as soon as it is created.
     */
    public void onClick(View view)
    {
        Intent loctaionIntent = new Intent(this.MAT, LokasiActivity.class);
        this.MAT.startActivity(loctaionIntent);
    }
};
