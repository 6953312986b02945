/*
 * Runnable that hides a WebView and shows a localized error dialog with a single positive button.
 * The button text and the message come from the activity's string-id arrays, indexed by the shared
 * currentLanguage. The button listener and the cancel listener both receive this task, so they can
 * reach the client and the web view.
 */
package com.solsatra.igp;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

class ShowRetryDialogTask implements Runnable
{
    final IGPFreemiumActivity.IGPWebViewClient client;
    final WebView webView;

    ShowRetryDialogTask(IGPFreemiumActivity.IGPWebViewClient client, WebView webView)
    {
        super();
        this.client = client;
        this.webView = webView;
    }

    @Override
    public void run()
    {
        // The page is hidden before the error dialog appears.
        webView.setVisibility(View.INVISIBLE);

        try
        {
            AlertDialog dialog = new AlertDialog.Builder(client.activity)
                    .setPositiveButton(client.activity.getString(client.activity.positiveButtonTextIds[IGPFreemiumActivity.currentLanguage]),
                            new ErrorDialogButtonListener(this))
                    .setOnCancelListener(new ErrorDialogCancelListener(this))
                    .setMessage(client.activity.getString(client.activity.errorMessageTextIds[IGPFreemiumActivity.currentLanguage]))
                    .create();
            // Touches outside the dialog don't close it, so the user must press the button or
            // cancel it with back, which runs the cancel listener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        catch (Exception ex)
        {
            // ignore
        }
    }
}
