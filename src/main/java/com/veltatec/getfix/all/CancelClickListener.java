/*
 * Handles the negative button of the update dialog built in UpdateCallback by cancelling the
 * dialog, which closes it without further action.
 */
package com.veltatec.getfix.all;

import android.content.DialogInterface;

class    CancelClickListener implements DialogInterface.OnClickListener
{
    final UpdateCallback callback;
    CancelClickListener(UpdateCallback callback)
    {
        this.callback = callback;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
};
