package com.veltatec.getfix.all;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener
{
    final UpdateCallback callback;
    UpdateClickListener(UpdateCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Opens the app's store page, where the new version is installed.
     */
    public void onClick(DialogInterface dialogInterface, int i)
    {
        this.callback.activity.openUrl("https://play.google.com/store/apps/details?id=com.example.acme");
    }
};
