/*
 * Deletes one key's rows from the key path of every registered provider authority on a background
 * thread, matching rows with a quoted SQL selection on the key column.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.net.Uri;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.SUtils;

final class KeyDeleter extends Thread
{
	final String key;

	KeyDeleter(String key)
	{
		this.key = key;
	}
	
	@Override
	public void run()
	{
		synchronized (DataSharing.providerAuthorities)
		{
			int count = DataSharing.providerAuthorities.size();
			// Quotes doubled so the key cannot break out of the SQL literal
			String escapedKey = key != null ? key.replace("'", "''") : null;
			
			for (int i = 0; i < count; i++)
			{
				Uri uri = Uri.parse("content://" + DataSharing.providerAuthorities.get(i) + "/key/");
				// Each provider is tried on its own; an exception from one is swallowed, so the
				// remaining providers are still tried.
				try
				{
					SUtils.getApplicationContext().getContentResolver().delete(uri, "key='" + escapedKey + "'", null);
				}
				catch (Exception ignored)
				{
					
				}
			}
		}
	}
}
