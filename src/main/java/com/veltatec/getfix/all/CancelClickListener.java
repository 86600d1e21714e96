package com.veltatec.getfix.all;

import android.content.DialogInterface;

class    CancelClickListener implements DialogInterface.OnClickListener
{
    final UpdateCallback UC;
    CancelClickListener(UpdateCallback paramUpdatecallback)
    {
        this.UC = paramUpdatecallback;
    }

    /**
     * Closes the update dialog without starting an update.
     */
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
};
