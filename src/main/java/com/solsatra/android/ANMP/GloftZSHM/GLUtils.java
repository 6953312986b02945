/*
 * Two static helpers: TopLayer lifts a view above its siblings, and SUtils keeps the application
 * context that MainActivity stores for code outside the activity, such as InGameBrowser.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.content.Context;
import android.view.View;

/**
 * Small helpers shared by the game's Java side.
 */
public class GLUtils
{
	public static class TopLayer
	{
		/**
		 * Raises the view above its siblings.
		 */
		public static void Present(View view)
		{
			view.bringToFront();
		}
	}

	public static class SUtils
	{
		/**
		 * Null until MainActivity.onCreate calls setContext.
		 */
		private static Context context;

		public static void setContext(Context applicationContext)
		{
			context = applicationContext;
		}

		public static Context getApplicationContext()
		{
			return context;
		}
	}
}
