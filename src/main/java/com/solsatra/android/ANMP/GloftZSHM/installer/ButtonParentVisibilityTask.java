/*
 * Looks up a button by id in the installer's current layout and shows or hides its parent
 * FrameLayout, so the whole frame around the button appears or disappears.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Runnable task to set the visibility of a button's parent View.
 */
class ButtonParentVisibilityTask implements Runnable {
	final GameInstaller installer;
	final int viewId;
	final boolean visible;
	
	ButtonParentVisibilityTask(GameInstaller installer, int viewId, boolean visible) {
		this.installer = installer;
		this.viewId = viewId;
		this.visible = visible;
	}
	
	@Override
	public void run() {
		try {
			Button button = (Button)installer.findViewById(viewId);
			FrameLayout container = (FrameLayout)button.getParent();
			// GONE frees the frame's layout space. A missing view or a parent that is not a
			// FrameLayout ends in the swallowed exception.
			container.setVisibility(visible ? View.VISIBLE : View.GONE);
		} catch (Exception ignore) {}
	}
}
