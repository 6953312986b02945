/*
 * Writes one key/value pair through DataSharing.AddOrUpdate to the key path of every registered
 * provider authority, on its own thread.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.net.Uri;

final class AllProvidersKeyUpdater extends Thread
{
	final String key;
	final String value;

	AllProvidersKeyUpdater(String key, String value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void run()
	{
		// Holding the list's lock keeps the size read below valid for the whole loop, provided
		// other users of the list lock it too.
		synchronized (DataSharing.providerAuthorities)
		{
			int count = DataSharing.providerAuthorities.size();

			for (int i = 0; i < count; i++)
			{
				DataSharing.AddOrUpdate(Uri.parse("content://" + DataSharing.providerAuthorities.get(i) + "/key/"), key, value);
			}
		}
	}
}
