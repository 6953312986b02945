/*
 * Connects the popups bridge to the plugin system: on start it hands the activity and its layout
 * to PopUpsBridgeClass.InitBridgeLibrary, and every lifecycle hook does nothing.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftZSHM.PackageUtils.PluginSystem;

public class PopupslibPlugin implements PluginSystem.Plugin
{
	public PopupslibPlugin()
	{
	}
	
	public void onPluginStart(Activity activity, ViewGroup layout)
	{
		// The cast requires the host layout to be a RelativeLayout; any other ViewGroup throws
		// ClassCastException.
		PopUpsBridgeClass.InitBridgeLibrary( activity, (RelativeLayout)layout );
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Returns false for every result, so this plugin handles none.
		return false;
	}
	
	public void onPreNativePause() {
		//Not used
	}

	public void onPostNativePause() {
		//Not used
	}

	public void onPreNativeResume() {
		//Not used
	}

	public void onPostNativeResume() {
		//Not used
	}
}
