/*
 * Hands each caller that binds to this service the IBinder of a fresh AccountBinder built around
 * it.
 */
package com.norvirio.android.device;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public final class AppAccountService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new AccountBinder(this, (Context) this).getIBinder();
	}
}
