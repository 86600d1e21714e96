package com.veltatec.getfix.all;

import android.view.View;

class TwitterClickListener implements View.OnClickListener
{
    final MainActivity activity;

    TwitterClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Hands the page address to MainActivity.openUrl, which decides how it is shown.
     */
    public void onClick(View view)
    {
        this.activity.openUrl("https://www.twitter.com/acmeshop");
    }
};
