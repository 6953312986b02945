/*
 * Applies the component's current bounds by rebuilding its container. The old container leaves the
 * manager's layout and the WebView is detached from it. A new full-size container, padded by left
 * and top, is added and gets the WebView at width by height. setBounds posts this runner onto the
 * UI thread.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.TopLayer;

class LayoutUpdateRunner implements Runnable
{
	final PopUpsViewComponent component;

	LayoutUpdateRunner(PopUpsViewComponent component)
	{
		this.component = component;
	}
	
	public void run()
	{
		// Nothing happens until showComponent has built a container; bounds set earlier are still
		// used when the WebView is first created.
		if (component.container != null)
		{
			// Rebuild the container with the new bounds
			component.manager.getLayout().removeView(component.container);
			// The WebView must leave its old parent before the addView below, since a view can
			// have only one parent.
			component.container.removeView(component.webView);
	
		    component.container = null;
		    component.container = new RelativeLayout(component.manager.getActivity());
		    // Padding sets the offset: bounds (40, 20, 300, 200) place a 300x200 view 40 px from
		    // the left and 20 px down.
		    component.container.setPadding(component.bounds.left, component.bounds.top, 0, 0);
		    
		    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		    
		    component.manager.getLayout().addView(component.container, params);
	
		    component.layoutParams.width = component.bounds.width;
		    component.layoutParams.height = component.bounds.height;
	
		    component.container.addView(component.webView, component.layoutParams);
	
		    if(component.container != null) 
		    { 
		    	TopLayer.Present(component.container);
		    }
		    component.webView.bringToFront();
		}
	}
}
