/*
 * Backs the check-in screen for a charging pool: it holds one mutable CheckinRequest, lets the UI
 * edit it through assign and select methods, and mirrors the editable parts into CheckinItem rows.
 * Most mutators either rebuild those rows through updateItems or emit a RefreshEvent so the view
 * re-reads state. Durations come from a fixed list addressed by durationIndex, which is restored
 * from and saved to SharedPreferences in minutes. Remote data such as pools, reasons and vehicle
 * lists is loaded through runAsync, and sending is delegated to SendCheckinDialog with the use
 * case passed in as a lambda.
 */
package com.norvirio.android.core.checkin

import android.arch.lifecycle.r
import android.content.SharedPreferences
import android.os.CountDownTimer
import com.lorravo.androcket_core.RocketApp
import com.lorravo.androcket_extensions.atLeast
import com.lorravo.androcket_extensions.atMost
import com.lorravo.androcket_extensions.cancelNotification
import com.lorravo.androcket_extensions.combineLiveData
import com.lorravo.androcket_extensions.ifNotNull
import com.lorravo.androcket_extensions.ifNullElse
import com.lorravo.androcket_extensions.localized
import com.lorravo.androcket_extensions.localizedFormat
import com.lorravo.androcket_extensions.nullIfBlank
import com.lorravo.androcket_extensions.read
import com.lorravo.androcket_extensions.save
import com.lorravo.androcket_extensions.time.Days
import com.lorravo.androcket_extensions.time.Duration
import com.lorravo.androcket_extensions.time.Hours
import com.lorravo.androcket_extensions.time.Milliseconds
import com.lorravo.androcket_extensions.time.Minutes
import com.lorravo.androcket_extensions.toPrettyDate
import com.lorravo.androcket_framework.DialogEvent
import com.lorravo.androcket_framework.RocketVM
import com.lorravo.androcket_framework.StatusEvent
import com.lorravo.androcket_ui.status.ContentStatus
import com.lorravo.androcket_ui.status.LoadingStatus
import com.norvirio.android.R
import com.norvirio.android.core.checkin.items.CheckinItem
import com.norvirio.android.core.checkin.options.CheckinOption
import com.norvirio.android.core.dialogs.CheckinDialogResult
import com.norvirio.android.core.dialogs.SendCheckinDialog
import com.norvirio.android.core.dialogs.VehicleBrandsDialog
import com.norvirio.android.core.dialogs.VehicleModelsDialog
import com.norvirio.android.device.AuthUserLiveData
import com.norvirio.android.domain.model.CheckinReason
import com.norvirio.android.domain.model.CheckinStatus
import com.norvirio.android.domain.model.Connector
import com.norvirio.android.domain.model.NearestPool
import com.norvirio.android.domain.model.Pool
import com.norvirio.android.domain.model.VehicleBrand
import com.norvirio.android.domain.model.VehicleModel
import com.norvirio.android.domain.model.VehicleModelGroup
import com.norvirio.android.domain.useCases.checkin.SendCheckinUC
import com.norvirio.android.domain.useCases.global.GetCheckinReasonsUC
import com.norvirio.android.domain.useCases.global.GetVehicleBrandsUC
import com.norvirio.android.domain.useCases.global.GetVehicleModelsUC
import com.norvirio.android.domain.useCases.pool.GetNearestPoolsUC
import com.norvirio.android.domain.useCases.pool.GetPoolUC
import com.norvirio.android.views.validationViews.FormEntry
import com.norvirio.android.views.validationViews.SwitchFormEntry
import observable.live.field.LiveField
import observable.live.field.LiveListField
import org.koin.standalone.get
import org.koin.standalone.inject
import java.util.Date

class CheckinVM(request: CheckinRequest, pool: Pool? = null) : RocketVM() {

	/**
	 * Only one countdown exists at a time; updateTimer cancels the previous one before replacing
	 * it, and onCleared stops it.
	 */
	private var timer: CountDownTimer? = null

	/**
	 * Only setSuccess and convertRequest swap the instance; every other method mutates the current
	 * request in place, so holders of the old reference stop seeing changes after a swap.
	 */
	var request: CheckinRequest = request
		private set

	var pool: Pool? = pool

	private val sharedPreferences: SharedPreferences by inject()
	/**
	 * Each use case is resolved from Koin on first access only, so screens that never load pools
	 * or vehicles never resolve those dependencies.
	 */
	private val getPoolUC: GetPoolUC by lazy { get<GetPoolUC>() }
	private val getNearestPoolsUC: GetNearestPoolsUC by lazy { get<GetNearestPoolsUC>() }
	private val getCheckinReasonsUC: GetCheckinReasonsUC by lazy { get<GetCheckinReasonsUC>() }
	private val vehicleBrandsUC: GetVehicleBrandsUC by lazy { get<GetVehicleBrandsUC>() }
	private val vehicleModelsUC: GetVehicleModelsUC by lazy { get<GetVehicleModelsUC>() }
	val authUserLiveData: AuthUserLiveData by inject()
	val sendCheckinUC: SendCheckinUC by lazy { get<SendCheckinUC>() }

	val reasons = LiveListField<CheckinReason>()
	val nearestPools = LiveListField<NearestPool>()
	/**
	 * Seeded once from the pool given to the constructor; a pool loaded later by withPool does not
	 * reach this field.
	 */
	val checkinStatus = LiveListField<CheckinStatus>(this.pool?.checkinStatuses)
	private val vehicleModels = LiveListField<VehicleModelGroup>()
	val items = LiveListField<CheckinItem>()

	// Charging durations offered to the user, in ascending order
	val durations: List<Duration> = listOf(
		Minutes(5),
		Minutes(10),
		Minutes(15),
		Minutes(20),
		Minutes(30),
		Minutes(45),
		Hours(1),
		Minutes(90),
		Hours(2),
		Minutes(150),
		Hours(3),
		Hours(4),
		Hours(5),
		Hours(8),
		Hours(12),
		Days(1),
		Days(2)
	)

	val brandEntry = FormEntry<VehicleBrand>(R.string.user_profile_vehicles_brand.localized())
	val modelEntry = FormEntry<VehicleModel>(R.string.user_profile_vehicles_model.localized())
	val commentEntry = FormEntry<String>(R.string.vellevik_checkin_comment.localized(), isMultiline = true)

	val saveVehicleSwitch = SwitchFormEntry(R.string.checkin_save_vehicle.localized(), true)
	/**
	 * Starts from the stored preference and falls back to the request's own autoClose flag when
	 * nothing is stored; the same pattern applies to the anonymous switch below.
	 */
	val autocloseSwitch = SwitchFormEntry(
		R.string.checkin_close_automatically.localized(),
		sharedPreferences.read("PREFS_CHECKIN_AUTOCLOSE", this.request.autoClose)
	)
	val anonymousSwitch = SwitchFormEntry(
		R.string.anonymous_checkin_switch.localized(),
		sharedPreferences.read("PREFS_CHECKIN_ANONYMOUS", this.request.anonymous)
	)

	// Restores the last used duration (stored in minutes), falling back to the first entry
	val durationIndex = LiveField(
		durations.map { it.toMinutes().value.toInt() }
			.indexOf(sharedPreferences.read("PREFS_CHECKIN_DURATION", 30))
			.atLeast(0)
	)
	/**
	 * Holds the time left until request.endDate; updateTimer writes it and the countdown keeps it
	 * current.
	 */
	val remainingTime = LiveField(Milliseconds(0))

	/**
	 * Produces the explanatory text only while the anonymous switch is on, and an empty string
	 * when it is off or has no value yet.
	 */
	val anonymousText: r<String> = combineLiveData(anonymousSwitch.data) { values ->
		if (values.firstOrNull() == true) R.string.anonymous_checkin_text.localized()
		else ""
	}

	/**
	 * When the connector or its type is missing, the row shows an empty label but stays clickable.
	 */
	private fun connectorItem(): CheckinItem {
		return CheckinItem(
			{ events().emit(ConnectorClickEvent()) },
			request.connector?.type?.name ?: "",
			R.drawable.ic_connector_thin
		)
	}

	/**
	 * Joins the spelled-out duration with the formatted end date, so the row changes whenever
	 * either the duration or the start date changes.
	 */
	private fun durationItem(): CheckinItem {
		val text = request.duration.toPrettyString(true, abbreviated = false) + " " +
				R.string.checkin_end_date.localizedFormat(request.endDate.toPrettyDate())
		return CheckinItem(
			{ events().emit(DurationClickEvent()) },
			text,
			R.drawable.ic_hourglass
		)
	}

	private fun startDateItem(): CheckinItem {
		return CheckinItem(
			{ events().emit(StartDateClickEvent()) },
			request.startDate.toPrettyDate(),
			R.drawable.ic_clock_thin
		)
	}

	/**
	 * With no vehicle model chosen, both sides fall back to empty strings and the row reads " - ".
	 */
	private fun vehicleItem(): CheckinItem {
		val text = (request.vehicleModel?.brand?.name ?: "") + " - " + (request.vehicleModel?.name ?: "")
		return CheckinItem(
			{ events().emit(VehicleClickEvent()) },
			text,
			R.drawable.ic_car
		)
	}

	/**
	 * Only done and fail requests carry a comment; any other request type is left untouched, and
	 * an empty entry is stored as an empty string.
	 */
	fun saveNewComment() {
		val current = request
		when (current) {
			is CheckinDoneRequest -> current.comment = commentEntry.value ?: ""
			is CheckinFailRequest -> current.comment = commentEntry.value ?: ""
		}
	}

	/**
	 * Loads at most once: while the list is non-empty, a call does nothing and emits no status.
	 */
	fun retrieveNearestPools() {
		if (nearestPools.get().isEmpty()) {
			events().emit(StatusEvent(LoadingStatus()))
			runAsync(
				{ getNearestPoolsUC.execute(request.poolId) },
				{ pools -> nearestPools.set(pools) }
			)
		}
	}

	/**
	 * When reasons are already cached, only a ContentStatus is emitted so the view leaves its
	 * loading state without another request.
	 */
	fun retrieveStoredReasons() {
		if (reasons.get().isEmpty()) {
			runAsync(
				{ getCheckinReasonsUC.execute() },
				{ loaded -> reasons.set(loaded) }
			)
		} else {
			events().emit(StatusEvent(ContentStatus()))
		}
	}

	fun updateItems() {
		items.update { listOf(connectorItem(), durationItem(), startDateItem(), vehicleItem()) }
	}

	/**
	 * Stores minutes because durationIndex looks the value up by minutes; for example, Hours(2) is
	 * saved as 120 and restores to index 8.
	 */
	fun saveDurationLocally() {
		sharedPreferences.save("PREFS_CHECKIN_DURATION", request.duration.toMinutes().value.toInt())
	}

	fun saveVehiclePreference() {
		request.saveVehicle = saveVehicleSwitch.get
	}

	/**
	 * Extend requests grow their existing duration by the chosen step. Other requests restart at
	 * the current time with the chosen duration. After an extension such as 30 plus 45 minutes,
	 * the total of 75 is not in durations, so a later restore clamps to index 0.
	 */
	fun saveSession() {
		val current = request
		if (current is CheckinExtendRequest) {
			// Extends the running session by the selected duration
			current.duration.add(durations[durationIndex.get()])
		} else {
			current.startDate = Date()
			request.duration = durations[durationIndex.get()].toMinutes()
		}
		events().emit(RefreshEvent())
	}

	/**
	 * A negative or zero remainder is still published, but no countdown starts. Otherwise the
	 * countdown ticks once per second from the current remainder and ends by forcing zero.
	 */
	fun updateTimer() {
		val remaining = request.endDate.time - Date().time
		remainingTime.set(Milliseconds(remaining))
		if (remaining > 0L) {
			timer?.cancel()
			timer = object : CountDownTimer(remainingTime.get().value.toLong(), 1000L) {
				override fun onTick(millisUntilFinished: Long) {
					remainingTime.set(Milliseconds(millisUntilFinished))
				}

				override fun onFinish() {
					remainingTime.set(Milliseconds(0))
				}
			}
			timer?.start()
		}
	}

	/**
	 * Stops the countdown so its callbacks no longer write into remainingTime after the view model
	 * is gone.
	 */
	override fun onCleared() {
		super.onCleared()
		timer?.cancel()
		timer = null
	}

	fun durationTitle(): LiveField<String> = LiveField(
		if (request is CheckinExtendRequest) {
			R.string.checkin_additional_duration_question.localized()
		} else {
			R.string.vellevik_checkin_charging_duration_future.localized()
		}
	)

	/**
	 * Only success requests offer follow-up actions; every other state yields an empty list.
	 */
	fun checkinOptions(): List<CheckinOption> {
		return if (request is CheckinSuccessRequest) {
			listOf(
				CheckinOption(R.string.generic_edit_charging_pool.localized()) { events().emit(EvreRoEvent()) },
				CheckinOption(R.string.checkin_show_your_contribution.localized()) { events().emit(ContributionEvent()) }
			)
		} else {
			emptyList()
		}
	}

	/**
	 * Builds a fresh request that keeps only poolId and user. Connector, duration, vehicle and
	 * other fields are dropped, unlike convertRequest, which uses the request's own conversion.
	 */
	fun setSuccess(success: Boolean) {
		request = when (success) {
			true -> CheckinSuccessRequest(request.poolId, request.user)
			false -> CheckinFailRequest(request.poolId, request.user)
		}
		events().emit(RefreshEvent())
	}

	/**
	 * Starts a chain: picking a brand fills brandEntry and opens the model dialog with the same
	 * lastUsed flag, which finally reaches assignVehicleModel.
	 */
	fun showVehicleBrands(lastUsed: Boolean = false) {
		events().emit(DialogEvent(VehicleBrandsDialog.create(vehicleBrandsUC) { brand ->
			brandEntry.assign(brand)
			showVehicleModels(lastUsed)
		}))
	}

	/**
	 * Does nothing while no brand has been chosen, so it must follow a brand selection.
	 */
	fun showVehicleModels(lastUsed: Boolean = false) {
		brandEntry.value.ifNullElse({}) { brand ->
			events().emit(DialogEvent(VehicleModelsDialog.create(vehicleModelsUC, brand) { model ->
				assignVehicleModel(model, lastUsed)
			}))
		}
	}

	/**
	 * Clears three pending notifications before announcing StartEvent to the view.
	 */
	override fun start() {
		cancelNotification(6, RocketApp.instance())
		cancelNotification(7, RocketApp.instance())
		cancelNotification(5, RocketApp.instance())
		events().emit(StartEvent())
	}

	/**
	 * With 17 durations, the index is capped at 16, so stepping past Days(2) keeps it there;
	 * previous likewise stops at 0.
	 */
	fun next() {
		val index = durationIndex
		index.set((index.get() + 1).atMost(durations.size - 1))
	}

	fun previous() {
		val index = durationIndex
		index.set((index.get() - 1).atLeast(0))
	}

	/**
	 * Copies both switch states into the request first, because the dialog receives the request
	 * object itself. Fail requests get the primary animation; all other requests get the accent
	 * one.
	 */
	fun sendCheckin(onSuccess: (CheckinDialogResult) -> Unit) {
		request.autoClose = autocloseSwitch.get
		request.anonymous = anonymousSwitch.get
		val current = request
		val icon = if (current is CheckinFailRequest) R.drawable.animation_check_success_primary
		else R.drawable.animation_check_success_accent
		events().emit(DialogEvent(SendCheckinDialog(
			current is CheckinSuccessRequest,
			current,
			onSuccess,
			{ checkinRequest, onResult -> sendCheckinUC.execute(checkinRequest, onResult) },
			icon
		)))
	}

	fun updateConnector(connector: Connector) {
		request.connector = connector
		events().emit(RefreshEvent())
	}

	/**
	 * A null model passes null to both entries and the request. The item rows are rebuilt only
	 * when lastUsed is set; otherwise the caller must refresh them.
	 */
	fun assignVehicleModel(vehicleModel: VehicleModel?, lastUsed: Boolean = false) {
		brandEntry.assign(vehicleModel?.brand)
		modelEntry.assign(vehicleModel)
		request.vehicleModel = vehicleModel
		if (lastUsed) {
			updateItems()
		}
	}

	// Loads the pool first when it is not known yet
	fun withPool(callback: () -> Unit) {
		pool.ifNullElse({
			runAsync(
				{ getPoolUC.execute(request.poolId) },
				{ loaded ->
					pool = loaded
					callback()
				}
			)
		}) { callback() }
	}

	fun assignConnector(connector: Connector) {
		request.connector = connector
		updateItems()
	}

	fun assignDuration(duration: Duration) {
		request.duration = duration
		updateItems()
	}

	fun assignStartDate(date: Date) {
		request.startDate = date
		updateItems()
	}

	fun selectVehicleModel(vehicleModel: VehicleModel, saveVehicle: Boolean) {
		request.vehicleModel = vehicleModel
		request.saveVehicle = saveVehicle
		updateItems()
	}

	/**
	 * A blank or whitespace-only comment leaves the previous entry in place, but a refresh is
	 * emitted either way.
	 */
	fun assignComment(comment: String) {
		comment.nullIfBlank().ifNotNull { commentEntry.assign(it) }
		events().emit(RefreshEvent())
	}

	/**
	 * Requires the current request to be a CheckinFailRequest; for any other type, the cast throws
	 * before the refresh is emitted.
	 */
	fun assignReason(reason: CheckinReason?) {
		(request as CheckinFailRequest).reason = reason
		events().emit(RefreshEvent())
	}

	fun convertRequest(success: Boolean) {
		request = if (success) request.asSuccess() else request.asFailure()
		events().emit(RefreshEvent())
	}

	/**
	 * Ratings apply only to done requests; for other types, only the refresh happens.
	 */
	fun assignRating(rating: Float) {
		val current = request
		if (current is CheckinDoneRequest) {
			current.rating = rating
		}
		events().emit(RefreshEvent())
	}
}
