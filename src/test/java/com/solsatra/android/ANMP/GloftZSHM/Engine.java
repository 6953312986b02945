/*
 * Reads the messages logged under the tag Engine back into a fresh list, in logging order, so that
 * tests can compare exact sequences.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * The lines that the engine stand-in has logged.
 */
public class Engine
{
	public static List<String> lines()
	{
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine"))
		{
			lines.add(item.msg);
		}
		return lines;
	}
}
