/*
 * Fires the given button's click listener as a tap would, meant to be posted as a task.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.widget.Button;

/**
 * Runnable task to simulate a button press
 */
class ButtonClickTask implements Runnable {

	final GameInstaller installer;
	final Button button;
	
	ButtonClickTask(GameInstaller installer, Button button)
	{
		this.installer = installer;
		this.button = button;
	}
	
	@Override
	public void run() {
		try {
			// Any exception, such as a null button, is swallowed.
			button.performClick();
		} catch(Exception ignore) {}
	}
}
