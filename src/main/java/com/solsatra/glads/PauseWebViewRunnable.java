/*
 * Pauses an AndroidWebView once: first the page's onPause script is requested, then the WebView
 * itself is paused.
 */
package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class PauseWebViewRunnable implements Runnable
{
	PauseWebViewRunnable(AndroidWebView view)
	{
		this.view = view;
	}

	final AndroidWebView view;

	@Override
	public void run()
	{
		// The isPaused flag makes a second pause do nothing until a resume clears it.
		if(!view.isPaused)
		{
			NetGuard.load(view.webView, "javascript:onPause();");
			view.webView.onPause();
			view.isPaused = true;
		}
	}
}
