/*
 * Runnable that replaces any open progress dialog with a new cancelable one showing the given
 * message, and stores it in the activity's shared progressDialog field so that DismissProgressTask
 * can close it later.
 */
package com.solsatra.igp;

import android.app.ProgressDialog;

class ShowProgressTask implements Runnable
{
    final IGPFreemiumActivity activity;
    final String message;

    ShowProgressTask(IGPFreemiumActivity activity, String message)
    {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        try
        {
            activity.hideProgressDialog();
            activity.progressDialog = ProgressDialog.show(activity, null, message);
            activity.progressDialog.setCancelable(true);
        }
        catch (Exception ex)
        {
            // ignore
        }
    }
}
