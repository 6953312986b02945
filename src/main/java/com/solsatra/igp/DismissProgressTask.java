/*
 * Runnable that closes the activity's progress dialog if one is open, then clears the shared
 * progressDialog field; any exception while dismissing is swallowed.
 */
package com.solsatra.igp;

class DismissProgressTask implements Runnable
{
    final IGPFreemiumActivity activity;

    DismissProgressTask(IGPFreemiumActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            if (activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.progressDialog = null;
            System.gc();
        }
        catch (Exception ex)
        {
            // ignore
        }
    }
}
