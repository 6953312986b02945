/*
 * Opens a full-screen WebView activity for a URL: the static method starts it from the application
 * context with the URL as an extra, and onCreate loads that extra.
 */
package com.solsatra.ingamebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.SUtils;

/**
 * In-game browser screen: a WebView that loads the URL it was started with.
 */
public class InGameBrowser extends Activity
{
	static final String EXTRA_URL = "url";

	public static void showInGameBrowserWithUrl(String url)
	{
		// Needs SUtils' context, set in MainActivity.onCreate; starting an activity from an
		// application context requires FLAG_ACTIVITY_NEW_TASK.
		Context context = SUtils.getApplicationContext();
		Intent intent = new Intent(context, InGameBrowser.class);
		intent.putExtra(EXTRA_URL, url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// With a WebViewClient set, links load inside this WebView instead of being handed to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
