/*
 * Writes a value to the custom progress bar and shows the text uppercased in bold red HTML in the
 * info view; failures are swallowed.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solsatra.layout.DataMyProgressBar;

/**
 * Runnable task for updating the progress text & progress bar when downloading the APK part.
 */
class ProgressTextUpdater implements Runnable {

	final GameInstaller installer;
	final float progress;
	final String text;
	
	ProgressTextUpdater(GameInstaller installer, float progress, String text)
	{
		this.installer = installer;
		this.progress = progress;
		this.text = text;
	}
	
	@Override
	public void run() {
		try {
			DataMyProgressBar pbstatus = (DataMyProgressBar) installer.findViewById(2131624106);
			// The float is truncated, so 42.9 becomes 42.
			if (pbstatus != null)
				pbstatus.setProgress((int) progress);

			TextView tvInfo = (TextView) installer.findViewById(2131624107);
			if (tvInfo != null) {
				tvInfo.setVisibility(View.VISIBLE);
				// A null text throws here and is swallowed, but only after the bar has already
				// been updated.
				tvInfo.setText(Html.fromHtml("<b><font color=\"#d80906\">" + text.toUpperCase() + "</font></b>"));
			}
		} catch (Exception e) {
		}
	}
}
