/*
 * Writes one key/value pair to this app's own KeyProvider authority through
 * DataSharing.AddOrUpdate, on a background thread.
 */
package com.solsatra.android.ANMP.GloftZSHM;

import android.net.Uri;

import com.solsatra.android.ANMP.GloftZSHM.GLUtils.SUtils;

final class PackageKeyUpdater extends Thread
{
	final String key;
	final String value;

	PackageKeyUpdater(String key, String value)
	{
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void run()
	{
		// Taking the shared provider-list lock serializes this write with the updaters and deleter
		// that lock the same list.
		synchronized (DataSharing.providerAuthorities)
		{
			DataSharing.AddOrUpdate(Uri.parse("content://" + SUtils.getApplicationContext().getPackageName() + ".KeyProvider/key/"), key, value);
		}
	}
}
