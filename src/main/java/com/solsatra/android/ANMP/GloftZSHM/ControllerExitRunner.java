/*
 * Tells the page, through onControllerEvent(16, 0.0), that the controller exited, then hides the
 * popup component; sendExit posts it.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import java.util.Locale;

class ControllerExitRunner implements Runnable
{
	final PopUpsViewComponent component;

	ControllerExitRunner(PopUpsViewComponent component)
	{
		this.component = component;
	}
	
	public void run()
	{
		component.webView.loadUrl( String.format(Locale.US, "javascript:onControllerEvent(%d, %f)", 16, 0.0) );
		component.hideComponent();
	}
}
