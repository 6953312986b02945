/*
 * Keeps a static list of plugins, fills it in onPluginStart and relays each activity callback to
 * every plugin in list order.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds the plugin system that starts the game's plugins and passes the activity's events on to them.
 */
public class PackageUtils
{
	public static class PluginSystem
	{
		public interface Plugin
		{
			void onPluginStart(Activity activity, ViewGroup layout);
			boolean onActivityResult(int requestCode, int resultCode, Intent data);
			void onPreNativePause();
			void onPostNativePause();
			void onPreNativeResume();
			void onPostNativeResume();
		}

		private static final ArrayList<Plugin> plugins = new ArrayList<Plugin>();

		public static void onPluginStart(Activity activity, ViewGroup layout)
		{
			// Cleared first, so a recreated activity leaves one PopupslibPlugin in the list rather
			// than one for each onCreate.
			plugins.clear();
			plugins.add(new PopupslibPlugin());
			for (Plugin plugin : plugins)
			{
				plugin.onPluginStart(activity, layout);
			}
		}

		/**
		 * Returns true as soon as one plugin consumes the result.
		 */
		public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// Stops at the first plugin that returns true, so later plugins never see that result;
			// false means no plugin took it and MainActivity falls back to the default.
			for (Plugin plugin : plugins)
			{
				if (plugin.onActivityResult(requestCode, resultCode, data))
				{
					return true;
				}
			}
			return false;
		}

		public static void onPreNativePause()
		{
			// Before onPluginStart the list is empty, and these relays do nothing.
			for (Plugin plugin : plugins)
			{
				plugin.onPreNativePause();
			}
		}

		public static void onPostNativePause()
		{
			for (Plugin plugin : plugins)
			{
				plugin.onPostNativePause();
			}
		}

		public static void onPreNativeResume()
		{
			for (Plugin plugin : plugins)
			{
				plugin.onPreNativeResume();
			}
		}

		public static void onPostNativeResume()
		{
			for (Plugin plugin : plugins)
			{
				plugin.onPostNativeResume();
			}
		}
	}
}
