/*
 * Shows or hides the manager's single progress dialog. The dialog is stored in
 * manager.progressDialog so later runs can reach it.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.ProgressDialog;

class ProgressDialogRunner implements Runnable
{
	final PopUpsManager manager;
	final boolean visible;
	final String message;

	ProgressDialogRunner(PopUpsManager manager, boolean visible, String message)
	{
		this.manager = manager;
		this.visible = visible;
		this.message = message;
	}
	
	public void run()
	{
		if (visible)
		{
			// Any existing dialog is dismissed before it is replaced, so repeated shows never
			// stack dialogs.
			if (manager.progressDialog != null)
			{
				manager.progressDialog.dismiss();
			}
			manager.progressDialog = new ProgressDialog(manager.activity);
			// Not cancelable by the user; only a later run with visible false removes it.
			manager.progressDialog.setCancelable(false);
			manager.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			manager.progressDialog.setMessage(message);
			manager.progressDialog.show();
		}
		else if (manager.progressDialog != null)
		{
			// The reference is dropped after dismissing, so the next show builds a fresh dialog.
			manager.progressDialog.dismiss();
			manager.progressDialog = null;
		}
	}
}
