/*
 * Asks an AndroidWebView's page to run a script by prefixing it with javascript: and passing the
 * resulting URL to NetGuard.load.
 */
package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class EvaluateJavascriptRunnable implements Runnable
{
	EvaluateJavascriptRunnable(AndroidWebView view, String script)
	{
		this.view = view;
		this.script = script;
	}

	final AndroidWebView view;
	final String script;

	@Override
	public void run()
	{
		NetGuard.load(view.webView, "javascript:" + script);
	}
}
