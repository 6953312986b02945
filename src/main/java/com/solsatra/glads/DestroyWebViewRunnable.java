package com.solsatra.glads;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class DestroyWebViewRunnable implements Runnable
{
	DestroyWebViewRunnable(AndroidWebView view)
	{
		this.view = view;
	}

	final AndroidWebView view;

	@Override
	public void run()
	{
		// Set first. The webView is null afterwards, so later tasks need to check isReleased.
		view.isReleased = true;

		view.CloseFullScreen();
		// replace the clients with plain ones before unloading the page
		view.webView.setWebViewClient(new WebViewClient());
		view.webView.setWebChromeClient(new WebChromeClient());
		NetGuard.load(view.webView, "about:blank");
		// Detached from its parent and destroyed before the reference is cleared.
		Utils.GetParentView().removeView(view.webView);
		view.webView.destroy();

		view.webView = null;
	}
}
