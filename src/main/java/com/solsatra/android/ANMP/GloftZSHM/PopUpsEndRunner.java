/*
 * Calls destroy on the PopUpsManager singleton when run, so teardown can be queued.
 */
package com.solsatra.android.ANMP.GloftZSHM;

final class PopUpsEndRunner implements Runnable
{
	public void run()
	{
		PopUpsManager.GetInstance().destroy();
	}
}
