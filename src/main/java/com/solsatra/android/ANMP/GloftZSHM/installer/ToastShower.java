/*
 * Shows a centered, long-duration toast with a custom inflated layout, built on the application
 * context so it does not depend on the activity's window.
 */
package com.solsatra.android.ANMP.GloftZSHM.installer;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runnable task for showing a toast
 */
class ToastShower implements Runnable {
	final GameInstaller installer;
	final String title, message;
	
	ToastShower(GameInstaller installer, String title, String message) {
		this.installer = installer;
		this.title = title;
		this.message = message;
	}
	
	@Override
	public void run() {
		LayoutInflater inflater = installer.getLayoutInflater();
		View layout = inflater.inflate(2130968621, (ViewGroup)installer.findViewById(2131624112));
		
		TextView text = (TextView)layout.findViewById(2131624116);
		// The title is always set, even when null.
		text.setText(title);
		
		// The message view is filled only for a non-null message; otherwise it keeps the layout's
		// own text.
		if (message != null) {
			text = (TextView)layout.findViewById(2131624115);
			text.setText(message);
		}
		
		Toast toast = new Toast(installer.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
}
