/*
 * Evaluates a script in the component's WebView and hands the result to JavascriptResultCallback,
 * which forwards it with callbackId.
 */
package com.solsatra.android.ANMP.GloftZSHM;

class EvaluateJavascriptRunner implements Runnable
{
	final PopUpsViewComponent component;
	final String script;
	/**
	 * Identifies which request the result answers when it reaches
	 * PopUpsBridgeClass.OnJavaScriptEvaluation.
	 */
	final long callbackId;

	EvaluateJavascriptRunner(PopUpsViewComponent component, String script, long callbackId)
	{
		this.component = component;
		this.script = script;
		this.callbackId = callbackId;
	}
	
	public void run()
	{
		component.webView.evaluateJavascript( script, new JavascriptResultCallback(this) );
 	}
}
