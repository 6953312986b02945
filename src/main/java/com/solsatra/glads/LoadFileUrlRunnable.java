package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class LoadFileUrlRunnable implements Runnable
{
	LoadFileUrlRunnable(AndroidWebView view, String fileName)
	{
		this.view = view;
		this.path = fileName;
	}
	
	final AndroidWebView view;
	final String path;

	@Override
	public void run()
	{
		NetGuard.load(view.webView, "file://" + path);
	}
}
