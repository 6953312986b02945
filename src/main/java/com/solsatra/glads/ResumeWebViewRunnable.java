/*
 * Resumes a paused AndroidWebView in reverse order to pausing: the WebView resumes first, then the
 * page's onResume script is requested.
 */
package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class ResumeWebViewRunnable implements Runnable
{
	ResumeWebViewRunnable(AndroidWebView view)
	{
		this.view = view;
	}

	final AndroidWebView view;

	@Override
	public void run()
	{
		// Only acts when isPaused is set, so repeated resumes do nothing.
		if(view.isPaused)
		{
			view.webView.onResume();
			NetGuard.load(view.webView, "javascript:onResume();");
			view.isPaused = false;
		}
	}
}
