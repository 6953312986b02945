/*
 * Carries a visibility flag to MainActivity.applyVisibility so the change can be queued and run
 * later as a Runnable.
 */
package com.solsatra.android.ANMP.GloftZSHM;

class ActivityVisibilityRunner implements Runnable
{
	final MainActivity activity;
	final boolean visibility;

	ActivityVisibilityRunner(MainActivity activity, boolean visibility)
	{
		this.activity = activity;
		this.visibility = visibility;
	}
	
	public void run()
	{
		activity.applyVisibility(visibility);
	}
}
