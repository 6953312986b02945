/*
 * Closes the logo shown by LogoViewPlugin when run, so the call can be queued as a Runnable.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import com.solsatra.android.ANMP.GloftZSHM.PackageUtils.LogoViewPlugin;

class LogoCloseRunner implements Runnable
{
	final MainActivity activity;

	LogoCloseRunner(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}
	
	public void run()
	{
		LogoViewPlugin.CloseLogo();
	}
}
