/*
 * Receives Firebase Cloud Messaging callbacks: each new registration token is saved to the app
 * preferences, and each incoming data message is dispatched on its "key" entry. Three keys are
 * handled: one wipes the remote config, one wipes the cache, and one queues a local notification
 * through NotificationJob. Any other or missing key is ignored. The RemoteConfig instance is
 * resolved only when the wipe branch first needs it.
 */
package com.norvirio.android.device;

import android.content.Context;

import com.lorravo.androcket_extensions.ContextExtensions;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.PreferenceExtensions;
import com.norvirio.android.device.jobs.NotificationJob;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.parameter.ParameterListKt;
import org.koin.core.scope.Scope;

public final class FCMService extends FirebaseMessagingService {

	static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FCMService.class), "remoteConfig", "getRemoteConfig()Lcom/norvirio/android/device/RemoteConfig;"))};

	/**
	 * Lazily creates the RemoteConfig through the Koin-style factory on the first getRemoteConfig
	 * call, so messages that never wipe the config never construct it.
	 */
	private final Lazy remoteConfig$delegate = LazyKt.lazy((Function0)(new RemoteConfigFactory(this, "", (Scope) null, ParameterListKt.emptyParameterDefinition())));

	@Override
	public void onNewToken(String token) {
		final Context baseContext = getBaseContext();
		// Saves the latest token under "PREFS_FCM", replacing any earlier one, so the preferences
		// always hold the token from the most recent onNewToken call.
		PreferenceExtensions.putString(ContextExtensions.getPreferences(baseContext), "PREFS_FCM", token);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {

		String key = message.getData().get("key");
		if (key != null) {

			// The whole dispatch depends on the "key" data entry; a message without it does
			// nothing.
			switch (key) {
				case "ACTION_WIPE_REMOTECONFIG":
					RemoteConfig.wipeRemoteConfig$default(this.getRemoteConfig(), null, 1, null);
					break;

				case "ACTION_WIPE_CACHE":
					ContextExtensions.wipeCache((Context)this);
					break;

				case "ACTION_NOTIFICATION":
					String title = message.getData().get("title");
					String channel = message.getData().get("channel");

					if (ListExtensions.allTrue(CollectionsKt.listOf(Boolean.valueOf(NullableExtensions.isPresent(title))))) {
						NotificationJob.Companion companion = NotificationJob.companion;
						// A push that omits "channel" is posted on the "FCM" channel.
						String notificationChannel = channel == null ? "FCM" : channel;

						if (title == null) {
							Intrinsics.throwNpe();
						}

						// Mask 49 is 0x01 + 0x10 + 0x20, so the delay becomes the default 1.0 ms,
						// with no tap action and an empty action list. Only the id 999, the
						// channel and the title come from this call, so every push notification
						// shares id 999.
						NotificationJob.Companion.enqueueNotification$default(companion, 0.0D, notificationChannel, 999, title, null, null, 49, null);
					}
					break;

				default:
					break;
			}
		}
	}

	@Override
	public void onMessageSent(String message) {
		// nothing to do once a message was sent
	}

	private RemoteConfig getRemoteConfig() {
		Lazy delegate = this.remoteConfig$delegate;

		return (RemoteConfig)delegate.getValue();
	}
}
