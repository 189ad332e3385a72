package com.norvirio.android.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.shared.lib.managers.CheckinManager;
import core.shared.lib.model.json.parsers.NearpoolRequestParser;
import core.shared.lib.storage.repositories.ContributionRepository;

import com.lorravo.androcket_extensions.ContextExtensions;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.norvirio.android.core.loading.LoadingHelper;

/**
 * BroadcastReceiver provide the handling for the click on the Notifications receiver are the entry point.
 * All the [NotificationAction] that can be made from the [NotificationJob] need to be defined here otherwise
 * the click on the [NotificationAction] won't have any result at all.
 */
public final class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Runs on every notification action tap: the notification is dismissed before the action is
	 * checked, so even an intent with no action or an unknown action still clears it.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// the notification id is passed from the extra part of the intent
		var notificationId = intent.getIntExtra("notificationID", -1);
		// dismiss the notification that was clicked
		NullableExtensions.dismissNotification$default(null, notificationId, 1, null);
		// the item is passed from the extra part of the intent
		var item = intent.getStringExtra("item");

		var action = intent.getAction();
		// With no action there is nothing to dispatch; the notification has already been dismissed
		// above.
		if (action == null) {
			return;
		}

		//check for intent action
		switch (action) {

			// CHECKIN RELATED
			case "NOTIFACTION_CHECKIN_END":
			case "NOTIFACTION_CHECKIN_COMMENT":
			case "NOTIFACTION_CHECKIN_SEE":
			case "NOTIFACTION_CHECKIN_ASK_DONE":
			case "NOTIFACTION_CHECKIN_SUMMARY":
			case "NOTIFACTION_CHECKIN_SUMMARY_AUTOCLOSE":
			case "NOTIFACTION_CHECKIN_NEED_TIME":
				// Every checkin action is handed to LoadingHelper unchanged, so the action string
				// and raw item decide what it loads.
				new LoadingHelper(intent.getAction(), item, false, false, 8, null).show(context);
				break;

			// CONTRIBUTION RELATED
			case "NOTIFACTION_CONTRIBUTION_DELETE": {
				// Deletion runs right away in the receiver; if no contribution matches the item,
				// the tap has no further effect.
				var repository = new ContributionRepository(ContextExtensions.getPreferences(context));
				var contribution = repository.findByItem(item);
				if (contribution != null) {
					repository.delete(contribution);
				}
				break;
			}
			case "NOTIFACTION_CONTRIBUTION_RECOVER":
				new LoadingHelper(intent.getAction(), item, false, false, 8, null).show(context);
				break;

			// NEARPOOL RELATED
			case "NOTIFACTION_CHECKINNEARPOOL_YES":
				new LoadingHelper(intent.getAction(), item, false, false, 8, null).show(context);
				break;
			case "NOTIFACTION_CHECKINNEARPOOL_MUTE": {
				// A missing item or one that does not parse to a request makes the mute tap a
				// no-op.
				var json = item != null ? FontExtensions.toJsonObject(item) : null;
				var request = json != null ? NearpoolRequestParser.fromJson(json) : null;
				if (request != null) {
					CheckinManager.muteNearpool(ContextExtensions.getPreferences(context), request);
				}
				break;
			}

			// Actions not listed here, such as NOTIFACTION_CONTRIBUTION_LATER or
			// NOTIFACTION_DISMISS, only dismiss the notification.
			default:
				break;
		}
	}
}
