/*
 * Lets the given button take focus even in touch mode and requests focus for it; any exception,
 * including a missing button, is swallowed.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.widget.Button;

/**
 * Runnable task for giving focus/activating a button.
 */
class ButtonFocusTask implements Runnable {
	final GameInstaller installer;
	final Button button;
	
	ButtonFocusTask(GameInstaller installer, Button button) {
		this.installer = installer;
		this.button = button;
	}

	@Override
	public void run() {
		try {
			button.setFocusableInTouchMode(true);
			button.requestFocus();		
		} catch (Exception ignore) {}
	}
}
