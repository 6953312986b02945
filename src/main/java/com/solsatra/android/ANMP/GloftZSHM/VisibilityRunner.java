/*
 * Applies the requested visibility to the component's WebView when showComponent's queued task
 * runs, and records the result in componentVisible.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.view.View;

class VisibilityRunner implements Runnable
{
	final PopUpsViewComponent component;
	final boolean visible;

	VisibilityRunner(PopUpsViewComponent component, boolean visible)
	{
		this.component = component;
		this.visible = visible;
	}

	public void run()
	{
		// Until a page has finished loading, the view stays hidden whatever was asked, so this
		// runner never shows an unloaded page; onPageLoaded sets the visibility itself when
		// loading ends.
		if(component.pageLoaded)
		{
			if(true == visible)
			{
				PopUpsBridgeClass.Log(1,  "PopUpsViewComponent.ShowComponent() runOnUiThread: show: true", PopUpsViewComponent.SOURCE_FILE, 229 );
			}
			else
			{
				PopUpsBridgeClass.Log(1,  "PopUpsViewComponent.ShowComponent() runOnUiThread: show: false", PopUpsViewComponent.SOURCE_FILE, 231 );
			}

			int visibility = visible ? View.VISIBLE : View.GONE; 
			component.webView.setVisibility(visibility);
			component.componentVisible = visible;
		}
		else 
		{
			PopUpsBridgeClass.Log(1,  "setting visibility ", PopUpsViewComponent.SOURCE_FILE, 236 );
			component.webView.setVisibility(View.GONE);
			component.componentVisible = false;
		}
	}
}
