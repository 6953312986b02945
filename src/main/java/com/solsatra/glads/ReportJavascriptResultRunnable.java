/*
 * Sends a result string back into an AndroidWebView's page as a call to
 * GLAdsV2.OnJavaScriptEvaluated together with the callback id. The string is escaped so it fits
 * inside a double-quoted JavaScript literal, which the page then passes to eval.
 */
package com.solsatra.glads;

import com.solsatra.android.ANMP.GloftZSHM.offline.NetGuard;

class ReportJavascriptResultRunnable implements Runnable
{
	ReportJavascriptResultRunnable(AndroidWebView view, String result, int callbackId)
	{
		this.view = view;
		this.result = result;
		this.callbackId = callbackId;
	}

	final AndroidWebView view;
	final String result;
	final int callbackId;

	@Override
	public void run()
	{
		// evaluates the text in the page and passes the value back together with the callback id
		NetGuard.load(view.webView, String.format("javascript:GLAdsV2.OnJavaScriptEvaluated(eval(\"%s\"), %d);", escapeJavaScriptString(result), callbackId));
	}

	/**
	 * Escapes backslash, both quote kinds, newline, carriage return, tab, U+2028 and U+2029. A
	 * null value becomes the bare text null, so the page evaluates eval("null").
	 */
	private static String escapeJavaScriptString(String value)
	{
		if(value == null)
		{
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default:
					if(c < 0x20)
					{
						sb.append(String.format("\\u%04x", (int) c));
					}
					else
					{
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
}
