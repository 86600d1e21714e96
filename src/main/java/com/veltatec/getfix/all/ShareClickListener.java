/*
 * Opens the system share chooser with a plain-text message holding the app's store link. If no app
 * can take ACTION_SEND, it logs the error and shows a failure toast instead of letting the
 * exception escape.
 */
package com.veltatec.getfix.all;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class ShareClickListener  implements View.OnClickListener
{
    final MainActivity activity;

    ShareClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // ACTION_SEND with type text/plain lets any app that accepts plain text receive
        // EXTRA_TEXT.
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        intentShare.setType("text/plain");
        intentShare.putExtra(Intent.EXTRA_TEXT, "Aplikasi Acme Gadget service center https://play.google.com/store/apps/details?id=com.example.acme");
        try
        {
            this.activity.startActivity(intentShare);
            return;
        }
        catch (ActivityNotFoundException exception)
        {
            exception.printStackTrace();
            Log.d("Share error:", exception.toString());
            Toast.makeText(this.activity.getApplicationContext(), "Share gagal.", Toast.LENGTH_LONG).show();
        }
    }
};
