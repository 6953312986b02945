/*
 * Routes WebView console messages into the bridge log at level 1, tagged with the page line they
 * came from.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class ConsoleLogClient extends WebChromeClient
{
	final PopUpsViewComponent component;

	ConsoleLogClient(PopUpsViewComponent component)
	{
		super();
		this.component = component;
	}
	
	public boolean onConsoleMessage(ConsoleMessage consoleMessage)
	{
		PopUpsBridgeClass.Log(1,  consoleMessage.message() + " -- From line " + consoleMessage.lineNumber(), PopUpsViewComponent.SOURCE_FILE, 256 );
		// Returning true marks the message as handled, so WebView does not also print it itself.
		return true;
	}
}
