package com.veltatec.getfix.all;

import android.view.View;

class    FacebookClickListener implements View.OnClickListener
{
    final MainActivity MAT;
    FacebookClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Hands the page address to MainActivity.openUrl, which decides how it is shown.
     */
    public void onClick(View view)
    {
        this.MAT.openUrl("https://www.facebook.com/acmeshop");
    }
};
