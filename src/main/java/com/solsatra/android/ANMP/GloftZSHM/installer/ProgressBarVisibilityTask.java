package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Runnable task for changing the visibility of a progress bar from the UI thread.
 */
class ProgressBarVisibilityTask implements Runnable {
	final GameInstaller installer;
	final int viewId;
	final boolean visible;
	
	ProgressBarVisibilityTask(GameInstaller installer, int viewId, boolean visible) {
		this.installer = installer;
		this.viewId = viewId;
		this.visible = visible;
	}
	
	@Override
	public void run() {
		try {
			ProgressBar pb = (ProgressBar)installer.findViewById(viewId);
			// Hiding uses GONE, so the bar frees its space. A missing bar throws and is skipped
			// silently.
			pb.setVisibility(visible ? View.VISIBLE : View.GONE);
		} catch(Exception clEx) {}
	}
}
