package com.veltatec.getfix.all;

import android.view.View;

class TwitterClickListener implements View.OnClickListener
{
    final MainActivity MAT;

    TwitterClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    /**
     * Hands the page address to MainActivity.openUrl, which decides how it is shown.
     */
    public void onClick(View view)
    {
        this.MAT.openUrl("https://www.twitter.com/acmeshop");
    }
};
