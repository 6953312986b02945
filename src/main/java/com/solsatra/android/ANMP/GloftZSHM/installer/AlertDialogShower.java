/*
 * Builds and shows an alert dialog with the given title and message on the static
 * GameInstaller.m_sInstance activity, not on the installer field. It attaches a negative button,
 * one of two positive buttons and a key listener. Both button listeners receive this task, and a
 * back press writes 1 into installer.dialogResult for the installer to read.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Runnable task for building & showing an AlertDialog
 */
class AlertDialogShower implements Runnable {

    final GameInstaller installer;
    final String title, message;
    final boolean cancelable;

    AlertDialogShower(GameInstaller installer, String title, String message, boolean cancelable)
    {
    	this.installer = installer;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {

        AlertDialog.Builder builder = new AlertDialog.Builder(GameInstaller.m_sInstance);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton(2131230861, new NegativeButtonListener(this))
                .setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog,
                            int keyCode, KeyEvent event) {
                        boolean consumed = true;

                        // Returning true consumes the back key, so back never dismisses the
                        // dialog; any other key returns false and keeps its default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                            installer.dialogResult = 1;
                        else
                            consumed = false;

                        return consumed;
                    }
                });

        // The cancelable field only picks the positive button: the first variant needs cancelable
        // set and retry not disabled.
        if (cancelable && !installer.retryDisabled) {
            builder.setPositiveButton(2131230864, new PositiveButtonListener(this));
        } else {
            builder.setPositiveButton(2131230863, new AlternatePositiveButtonListener(this));
        }
        AlertDialog alert = builder.create();
        // This overrides the builder's setCancelable(true) on the created dialog, and
        // touch-outside is off too.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }
}
