/*
 * Button whose three constructors all replace the default typeface with a font loaded from the app
 * assets; the asset path is read from a string resource.
 */
package com.solsatra.layout;

import android.widget.Button;

public class DataDownloaderButton extends Button
{
	public DataDownloaderButton(android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		applyTypeface();
	}

	public DataDownloaderButton(android.content.Context context, android.util.AttributeSet attrs)
	{
		super(context, attrs);
		applyTypeface();
	}

	public DataDownloaderButton(android.content.Context context)
	{
		super(context);
		applyTypeface();
	}

	private void applyTypeface()
	{
		// The layout editor preview skips font loading and keeps the default typeface.
		if (isInEditMode())
			return;
		// If the font is missing or unreadable, the exception is ignored and the default typeface
		// stays.
		try
		{
			android.graphics.Typeface tf = android.graphics.Typeface.createFromAsset(getContext().getAssets(),
					getContext().getString(2131231090));
			setTypeface(tf);
		}
		catch (Exception ex)
		{
			// ignore exception
		}
	}
}
