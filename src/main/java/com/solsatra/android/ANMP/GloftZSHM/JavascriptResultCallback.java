package com.solsatra.android.ANMP.GloftZSHM;

import android.webkit.ValueCallback;

/**
 * Passes the script's result to the bridge with the runner's callbackId.
 */
class JavascriptResultCallback implements ValueCallback<String>
{
	final EvaluateJavascriptRunner runner;

	JavascriptResultCallback(EvaluateJavascriptRunner runner)
	{
		this.runner = runner;
	}
	
	public void onReceiveValue(String value)
	{
		deliverResult(value);
	}
 
 	public void deliverResult(String result)
 	{
 		PopUpsBridgeClass.OnJavaScriptEvaluation(result, runner.callbackId);
 	}
}
