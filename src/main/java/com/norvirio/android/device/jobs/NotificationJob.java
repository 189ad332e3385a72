/*
 * Posts a local notification from WorkManager input data: an id, a channel, a message, an optional
 * tap action and an optional list of action buttons, the last two stored as JSON strings.
 * Companion.enqueueNotification is the producer side: it packs those values into a one-time
 * request with a millisecond delay and returns the id from JobUtils. doWorkAsync is the consumer
 * side: it unpacks and checks the values, then shows the notification with the app name as its
 * title. The job reports success only when the notification was handed to NotificationHelper.
 */
package com.norvirio.android.device.jobs;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.JsonExtensions;
import com.lorravo.androcket_extensions.ListExtensions;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.NotificationHelper;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.notifications.ActionParser;
import com.lorravo.androcket_extensions.notifications.NotificationAction;
import com.lorravo.androcket_jobs.BaseJob;
import com.lorravo.androcket_jobs.JobUtils;
import com.norvirio.android.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationJob extends BaseJob {
	public static final NotificationJob.Companion companion = new NotificationJob.Companion(null);

	@Override
	public Object doWorkAsync(Continuation<? super Boolean> continuation) {
		boolean success = false;

		// retrieve the values from the input data
		int id = getInputData().getInt("id", -1);

		// WorkManager's getString returns the "" default for a missing key, and the result is
		// escaped before display; the channel below is handled the same way.
		String message = getInputData().getString("message", "");
		if (message != null) {
			message = FontExtensions.escape(message);
		}

		String channel = getInputData().getString("channel", "");
		if (channel != null) {
			channel = FontExtensions.escape(channel);
		}

		// Input that does not parse into a JSON object leaves action null, so the notification
		// gets no tap action.
		String actionStr = getInputData().getString("action", "");
		NotificationAction action = null;
		if (actionStr != null) {
			JSONObject actionJsonObj = FontExtensions.toJsonObject(actionStr);
			if (actionJsonObj != null) {
				action = ActionParser.fromJson(actionJsonObj);
			}
		}

		String actionsStr = getInputData().getString("actions", "");
		JSONArray actionsJson;
		if (actionsStr != null) {
			actionsJson = FontExtensions.toJsonArray(actionsStr);
		}else actionsJson = null;
		List<NotificationAction> actions;
		if (actionsJson != null) {
			actions = JsonExtensions.mapToActions(actionsJson, (Function1)(ActionMapper.INSTANCE));
		}else actions = null;
		// Missing or unparseable "actions" input becomes an empty list, so NotificationHelper
		// always receives a non-null list.
		if (actions == null) {
			actions = CollectionsKt.emptyList();
		}

		// All four checks must pass; id != -1 rejects input whose "id" key was missing, since -1
		// is the default read above.
		Boolean[] allTruesArr = {Boxing.boxBoolean(NullableExtensions.isPresent(Boxing.boxInt(id))), Boxing.boxBoolean(NullableExtensions.isPresent(channel)), Boxing.boxBoolean(id != -1), Boxing.boxBoolean(NullableExtensions.isPresent(message))};
		List<Boolean> allTrues = CollectionsKt.listOf(allTruesArr);
		boolean allTrueOk = ListExtensions.allTrue(allTrues);

		if (allTrueOk) {
			if (channel == null) {
				Intrinsics.throwNpe();
			}

			// The title is always the app name resource, resolved with the default context
			// argument.
			String title = FontUtils.getString$default(R.string.appName, (Context)null, 1, (Object)null);

			if (message == null) {
				Intrinsics.throwNpe();
			}

			Context context = this.getAppContext();
			success = true;
			NotificationHelper.showNotification$default(id, title, channel, message, R.drawable.ic_notification_logo, action, actions, context, false, false, false, false, 3840, (Object)null);
		}

		return Boxing.boxBoolean(success);

	}

	public static final class Companion {
		// applies the default values of the arguments selected by the mask
		public static String enqueueNotification$default(NotificationJob.Companion companion, double delay, String channel, int id, String message, NotificationAction action, List actions, int mask, Object marker) {
			// Each set mask bit replaces the matching argument with its default: bit 0x01 sets the
			// delay to 1.0, 0x10 clears the action, and 0x20 empties the list. For example, mask
			// 49 (0x31) applies all three defaults, while mask 1 applies only the delay.
			return companion.enqueueNotification((mask & 1) != 0 ? 1.0D : delay, channel, id, message,
					(mask & 0x10) != 0 ? (NotificationAction) null : action,
					(mask & 0x20) != 0 ? CollectionsKt.emptyList() : actions);
		}

		public final String enqueueNotification(double delay, String channel, int id, String message, NotificationAction action, List<NotificationAction> actions) {

			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationJob.class);
			// The double is truncated to whole milliseconds, so a delay of 1.0 waits 1 ms and 0.9
			// waits none.
			builder.setInitialDelay((long)delay, TimeUnit.MILLISECONDS);
			JobUtils.configure(builder, (Function1)(new NotificationLambda(id, channel, message, action, actions)));
			OneTimeWorkRequest request = builder.build();

			return JobUtils.enqueue(request);
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
