/*
 * Passes a URL unchanged to NetGuard.load for an AndroidWebView's webView, as a Runnable that can
 * run later.
 */
package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class LoadUrlRunnable implements Runnable
{

	LoadUrlRunnable(AndroidWebView view, String url)
	{
		this.view = view;
		this.url = url;
	}

	final AndroidWebView view;
	final String url;

	@Override
	public void run()
	{
		NetGuard.load(view.webView, this.url);
	}
}
