/*
 * Once started, calls onFinished on each of the installer's download components in list order on
 * this separate thread, then stops the analytics download-time timing.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import com.solsatra.android.ANMP.GloftZSHM.installer.utils.DownloadComponent;
import com.solsatra.android.ANMP.GloftZSHM.utils.GoogleAnalyticsConstants;
import com.solsatra.android.ANMP.GloftZSHM.utils.GoogleAnalyticsTracker;

/**
 * Thread class to trigger the required callback on each download component on completion.
 */
class DownloadCompletionThread extends Thread {
	final GameInstaller installer;
	
	DownloadCompletionThread(GameInstaller installer) {
		this.installer = installer;
	}
	
	@Override
	public void run() {
		for (DownloadComponent dc : installer.downloadComponents) {
			dc.onFinished();
		}
		
		// The timing is stopped only when GameInstaller.m_iRealRequiredSize is positive; at zero
		// nothing is reported.
		if (GameInstaller.m_iRealRequiredSize > 0) {
			GoogleAnalyticsTracker.stopTimingTracking("Installer", System.currentTimeMillis(),
	                "Total Download Time",
	                GoogleAnalyticsConstants.Label.DOWNLOAD_TIME);
		}
	}
}
