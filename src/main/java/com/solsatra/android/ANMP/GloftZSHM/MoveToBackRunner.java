/*
 * Sends the activity's whole task to the background when run, without finishing the activity.
 */
package com.solsatra.android.ANMP.GloftZSHM;

class MoveToBackRunner implements Runnable
{
	final MainActivity activity;

	MoveToBackRunner(MainActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		activity.moveTaskToBack(true);
	}
}
