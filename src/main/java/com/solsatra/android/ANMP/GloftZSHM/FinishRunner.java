/*
 * Finishes the held MainActivity when run, so closing it can be queued as a Runnable.
 */
package com.solsatra.android.ANMP.GloftZSHM;

class FinishRunner implements Runnable
{
	final MainActivity activity;

	FinishRunner(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public void run()
	{
		activity.finish();
	}
}
