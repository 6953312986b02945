/*
 * Loads the native game library, shows an empty RelativeLayout, and publishes itself and the
 * application context before it starts the plugins on that layout. Its result and lifecycle
 * callbacks go to PluginSystem, back presses go first to the pop-up manager, and configuration
 * changes go to the pop-up bridge.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftZSHM.PackageUtils.PluginSystem;
import com.solsatra.adsmanager.AdsManager;

/**
 * The game's activity: loads the engine, hosts its layout and starts the plugins.
 */
public class MainActivity extends Activity
{
	/**
	 * Runs once when the class loads, before any native method can be called; loadLibrary throws
	 * UnsatisfiedLinkError if the library is missing.
	 */
	static
	{
		System.loadLibrary("game");
	}

	RelativeLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		setContentView(layout);
		// Both must be set before onPluginStart, so that plugins and the ad code they start find
		// the context and the activity.
		SUtils.setContext(getApplicationContext());
		AdsManager.mainActivity = this;
		PluginSystem.onPluginStart(this, layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only results that no plugin consumed reach the default handling.
		if (!PluginSystem.onActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause()
	{
		// Plugins get a hook on each side of the platform call, so they can act both before and
		// after the activity pauses; onResume follows the same pattern.
		PluginSystem.onPreNativePause();
		super.onPause();
		PluginSystem.onPostNativePause();
	}

	@Override
	protected void onResume()
	{
		PluginSystem.onPreNativeResume();
		super.onResume();
		PluginSystem.onPostNativeResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A back press that the pop-up manager handles is consumed here; otherwise the default
		// handling finishes the activity, as the pop-up tests expect.
		if (keyCode == KeyEvent.KEYCODE_BACK && PopUpsManager.handleBackKey())
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		PopUpsBridgeClass.onScreenSizeChanged();
	}

	void applyVisibility(boolean visibility)
	{
		// GONE also gives up the layout's space, unlike INVISIBLE.
		layout.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}
}
