package com.solsatra.android.ANMP.GloftZSHM;

import android.webkit.ValueCallback;

/**
 * The raw ValueCallback's value is cast to String and passed to the bridge with the runner's
 * callbackId.
 */
class JavascriptResultCallback implements ValueCallback
{
	final EvaluateJavascriptRunner runner;

	JavascriptResultCallback(EvaluateJavascriptRunner runner)
	{
		this.runner = runner;
	}
	
	public void onReceiveValue(Object value)
	{
		deliverResult((String)value);
	}
 
 	public void deliverResult(String result)
 	{
 		PopUpsBridgeClass.OnJavaScriptEvaluation(result, runner.callbackId);
 	}
}
