/*
 * Closes the popup view of the PopUpsManager singleton when run as a Runnable.
 */
package com.solsatra.android.ANMP.GloftZSHM;

final class PopUpsCloseRunner implements Runnable
{
	public void run()
	{
		PopUpsManager.GetInstance().closeView();
	}
}
