/*
 * Wraps a request to show the popup view at a URL as a Callable, so the caller gets showView's
 * PopUpsError result back.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import java.util.concurrent.Callable;

final class ShowComponentCallable implements Callable<PopUpsManager.PopUpsError>
{
	final String sURL;

	ShowComponentCallable(String sURL)
	{
		this.sURL = sURL;
	}
	
	public PopUpsManager.PopUpsError call()
	{
		return runShowComponent();
	}
	
	public PopUpsManager.PopUpsError runShowComponent()
	{
		return PopUpsManager.GetInstance().showView(true, sURL);
	}
}
