/*
 * Loads a URL in the component's WebView when run; runJavascript uses it with javascript: URLs.
 */
package com.solsatra.android.ANMP.GloftZSHM;

class LoadUrlRunner implements Runnable
{
	final PopUpsViewComponent component;
	final String url;

	LoadUrlRunner(PopUpsViewComponent component, String url)
	{
		this.component = component;
		this.url = url;
	}
	
	public void run()
	{
		component.webView.loadUrl(url);
	}
}
