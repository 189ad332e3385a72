/*
 * Background job that reminds the user about a contribution by posting a notification with action
 * buttons that point at AlarmReceiver. Companion.scheduleAll queues three one-time runs of this
 * job, 2, 4 and 12 days out. Each run reads "item" and "code" from its input data and, if
 * contribution reminders are enabled in the shared preferences, picks the notification text and
 * buttons for that code. It then hands the notification to NotificationJob, which posts it. The
 * job result depends on whether NotificationJob returned a request id.
 */
package com.norvirio.android.device.jobs;

import android.content.SharedPreferences;

import androidx.work.OneTimeWorkRequest;

import core.shared.lib.managers.CheckinManager;
import core.shared.lib.model.local.entities.CheckinRequest;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_extensions.notifications.NotificationAction;
import com.lorravo.androcket_jobs.BaseJob;
import com.lorravo.androcket_jobs.JobUtils;
import com.norvirio.android.R;
import com.norvirio.android.device.AlarmReceiver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.parameter.ParameterListKt;
import org.koin.core.scope.Scope;

public final class ContributionJob extends BaseJob {

	static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContributionJob.class), "sharedPreferences", "getSharedPreferences()Landroid/content/SharedPreferences;"))};

	/**
	 * The SharedPreferences come from a Koin-style provider and are resolved lazily on the first
	 * getSharedPreferences call.
	 */
	private final Lazy sharedPreferences$delegate = LazyKt.lazy((Function0)(new SharedPreferencesProvider(this, "", (Scope) null, ParameterListKt.emptyParameterDefinition())));

	public static final ContributionJob.Companion companion = new ContributionJob.Companion(null);

	@Override
	public Object doWorkAsync(Continuation<? super Boolean> continuation) {
		// Starts as true, so when reminders are disabled the job still reports success and nothing
		// is posted.
		boolean success = true;
		// if app setting are set to no contribution prompt exit
		if (CheckinManager.isContributionReminderEnabled(getSharedPreferences())) {

		// read the item and the code passed to the job
			String item = getInputData().getString("item", "");

			// WorkManager returns the "" default when "item" is missing, so item is escaped before
			// it is attached to every action below.
			if(item != null) {
				item = FontExtensions.escape(item);
			}

			// A missing "code" gives -1, which matches no case below, so no notification is
			// queued.
			int code = getInputData().getInt("code", -1);

		// prepare the actions for the notification
			var actionLater = new NotificationAction("NOTIFACTION_CONTRIBUTION_LATER",
					AlarmReceiver.class.getName(), item,
					FontUtils.getString(R.string.generic_later, getAppContext()),
					R.drawable.ic_clock);

			var actionDismiss = new NotificationAction("NOTIFACTION_DISMISS",
					AlarmReceiver.class.getName(), item,
					FontUtils.getString(R.string.generic_later, getAppContext()),
					R.drawable.ic_clock);

			var actionNo = new NotificationAction("NOTIFACTION_CONTRIBUTION_DELETE",
					AlarmReceiver.class.getName(), item,
					FontUtils.getString(R.string.generic_delete, getAppContext()),
					R.drawable.ic_bin);

			var actionYes = new NotificationAction("NOTIFACTION_CONTRIBUTION_RECOVER",
					AlarmReceiver.class.getName(), item,
					FontUtils.getString(R.string.generic_yes, getAppContext()),
					R.drawable.ic_check);

			// Stays null unless one of the switch cases queues a notification; this null is what
			// the success mapping below tests.
			String notificationId = null;

			// enqueue the notification matching the reminder code
			switch (code) {
				case 2:
					// Mask 1 applies only the default 1.0 ms delay, so the action and the button
					// list passed here are kept. This case posts under id 2 with the plural for 2,
					// shows "later" and "recover" buttons, and makes recover the tap action.
					notificationId = NotificationJob.Companion.enqueueNotification$default(NotificationJob.companion, 0.0D, "CONTRIBUTIONS", 2, FontUtils.getPlural(R.plurals.notification_contribution1_text, Boxing.boxInt(2), getAppContext()), actionYes, CollectionsKt.listOf(actionLater, actionYes), 1, (Object)null);
					break;

				case 3:
					// Code 3 posts under its own id with the plural for 4, and offers dismiss and
					// recover buttons.
					notificationId = NotificationJob.Companion.enqueueNotification$default(NotificationJob.companion, 0.0D, "CONTRIBUTIONS", code, FontUtils.getPlural(R.plurals.notification_contribution1_text, Boxing.boxInt(4), getAppContext()), actionYes, CollectionsKt.listOf(actionDismiss, actionYes), 1, (Object)null);

					break;

				case 4:
					// Code 4 switches to the second plural text and offers delete and recover
					// buttons; delete is handled directly in AlarmReceiver by removing the stored
					// contribution.
					notificationId = NotificationJob.Companion.enqueueNotification$default(NotificationJob.companion, 0.0D, "CONTRIBUTIONS", code, FontUtils.getPlural(R.plurals.notification_contribution2_text, Boxing.boxInt(2), getAppContext()), actionYes, CollectionsKt.listOf(actionNo, actionYes), 1, (Object)null);
					break;
			}

			// Maps the request id to the job result: the first lambda gives the value when no
			// notification was queued, and the second maps a present id.
			success = (Boolean) NullableExtensions.mapOrElse(notificationId, (Function0)(ContributionJob$doWorkAsync$1.INSTANCE), (Function1)(ContributionJob$doWorkAsync$2.INSTANCE));
		}

		return Boxing.boxBoolean(success);
	}

	private SharedPreferences getSharedPreferences() {
		Lazy delegate = this.sharedPreferences$delegate;

		return (SharedPreferences)delegate.getValue();
	}

	public static final class Companion {
		/**
		 * Queues all three reminders at once and returns their work request ids in order: 2, 4,
		 * then 12 days.
		 */
		public final List<String> scheduleAll(CheckinRequest contribution) {
			return CollectionsKt.listOf(new String[]{this.requestInTwoDays(contribution), this.requestInFourDays(contribution), this.requestInTwelveDays(contribution)});
		}

		private final String requestInTwoDays(CheckinRequest contribution) {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ContributionJob.class);
			// The delay counts from the time of enqueueing. Each builder gets its own lambda,
			// carrying the contribution, to configure the request before it is built.
			builder.setInitialDelay(2L, TimeUnit.DAYS);
			JobUtils.configure(builder, (Function1)(new TwoDaysLambda(contribution)));
			OneTimeWorkRequest request = builder.build();
			return JobUtils.enqueue(request);
		}

		private final String requestInFourDays(CheckinRequest contribution) {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ContributionJob.class);
			builder.setInitialDelay(4L, TimeUnit.DAYS);
			JobUtils.configure(builder, (Function1)(new FourDaysLambda(contribution)));
			OneTimeWorkRequest request = builder.build();
			return JobUtils.enqueue(request);
		}

		private final String requestInTwelveDays(CheckinRequest contribution) {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ContributionJob.class);
			builder.setInitialDelay(12L, TimeUnit.DAYS);
			JobUtils.configure(builder, (Function1)(new TwelveDaysLambda(contribution)));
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
