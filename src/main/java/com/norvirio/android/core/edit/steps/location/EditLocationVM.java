/*
 * Runs the location step of an edit. Country and location-type pickers are posted as DialogEvents,
 * and the coordinates screen opens through a NavigationEvent. The device's last known location is
 * routed to either a found or a missing callback. Field initializers create the lazy use cases
 * before the constructor body runs, and the constructor wires in the location source. Static
 * access methods let the task and callback objects built here reach the private getters and
 * showMessage.
 */
package com.norvirio.android.core.edit.steps.location;

import com.lorravo.androcket_extensions.FontExtensions;
import com.lorravo.androcket_extensions.NullableExtensions;
import com.lorravo.androcket_framework.DialogEvent;
import com.lorravo.androcket_framework.MessageEvent;
import com.lorravo.androcket_framework.NavigationEvent;
import com.norvirio.android.core.dialogs.ChoiceDialog;
import com.norvirio.android.core.dialogs.SearchableChoiceDialog;
import com.norvirio.android.core.edit.EditVM;
import com.norvirio.android.core.edit.steps.StepVM;
import com.norvirio.android.core.edit.steps.location.coordinates.EditCoordinatesScreen;
import com.norvirio.android.device.LocationLiveData;
import com.norvirio.android.domain.useCases.global.GetCountryUC;
import com.norvirio.android.domain.useCases.global.GetLocationTypesUC;
import com.norvirio.android.domain.useCases.google.GetAddressFromPositionUC;
import com.norvirio.android.domain.useCases.google.GetPositionFromAddressUC;
import com.norvirio.android.ui.MessageFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EditLocationVM extends StepVM {

	/**
	 * Starts false and is set to true only by openCoordinates. Nothing in this class resets it, so
	 * once the coordinates screen has opened, openCoordinatesIfEmpty stops launching.
	 */
	private boolean coordinatesOpened;

	//region UseCases
	private final Lazy getAddressFromPositionUC	= LazyKt.lazy(new GetAddressFromPositionUCProvider(this));
	private final Lazy getPositionFromAddressUC	= LazyKt.lazy(new GetPositionFromAddressUCProvider(this));
	//endregion

	private final Lazy getCountryUC	        = LazyKt.lazy(new GetCountryUCProvider(this));
	private final Lazy getLocationTypesUC	= LazyKt.lazy(new GetLocationTypesUCProvider(this));

	//region Other API
	private final Lazy locationLiveData;
	//endregion

	//region Lifecycle
	public EditLocationVM(@NotNull final EditVM editVM) {
		super(editVM);
		// Injected dependency: default name, no scope, empty parameters
		g.a.b.f.b_2 scope = null;
		locationLiveData = LazyKt.lazy(new LocationLiveDataProvider(this, "", scope, g.a.b.c.c_2.a()));
	}
	//endregion

	//region Accessors
	public static final GetAddressFromPositionUC accessAddressFromPositionUC(EditLocationVM vm) {
		return vm.getAddressFromPositionUC();
	}

	public static final GetPositionFromAddressUC accessPositionFromAddressUC(EditLocationVM vm) {
		return vm.getPositionFromAddressUC();
	}

	public static final void accessShowMessage(EditLocationVM vm, String message) {
		vm.showMessage(message);
	}
	//endregion

	//region Internal API
	public final void openCoordinates() {
		coordinatesOpened = true;
		getEvents().post(new NavigationEvent(EditCoordinatesScreen.Companion.newInstance()));
	}

	public final void showCountryPicker() {
		getEvents().post(new DialogEvent(SearchableChoiceDialog.Companion.chooseIn(getCountryUC(), new OnCountrySelected(this))));
	}

	public final void showLocationTypes() {
		getEvents().post(new DialogEvent(ChoiceDialog.Companion.chooseIn(getLocationTypesUC(), new OnLocationTypeSelected(this))));
	}
	//endregion

	//region Observers
	public final void openCoordinatesIfEmpty() {
		// Launches only when the coordinates screen has not been opened and the request has no
		// address. For example, a null address with the flag still false starts UpdateAddressTask,
		// while any non-null address skips it.
		if (!coordinatesOpened && NullableExtensions.isNull(getRequest().getAddress().getValue())) {
			// The task and its error handler both receive this view model, and failures from the
			// task go to UpdateAddressErrorHandler.
			launch(new UpdateAddressTask(this, null), new UpdateAddressErrorHandler(this, null));
		}
	}
	//endregion

	//region User Actions
	public final void locateDevice() {
		// A null last location goes to OnLocationMissing; otherwise OnLocationFound handles it.
		NullableExtensions.ifNullOrElse(getLocationLiveData().getLastLocation(), new OnLocationMissing(this), new OnLocationFound(this));
	}
	//endregion

	//region Inner API
	private void showMessage(String message) {
		// A toast is used when the screen cannot show the message itself
		if (NullableExtensions.isAppInBackground(null, 1, null)) {
			FontExtensions.toast(message, null, 1, null);
		} else {
			// On the foreground path, MessageFactory wraps the text and the result is posted as a
			// MessageEvent for the screen to display.
			getEvents().post(new MessageEvent(MessageFactory.create(null, message, null, null, false, 29, null)));
		}
	}
	//endregion

	//region Getters
	private GetAddressFromPositionUC getAddressFromPositionUC() {
		return (GetAddressFromPositionUC) getAddressFromPositionUC.getValue();
	}

	private GetCountryUC getCountryUC() {
		return (GetCountryUC) getCountryUC.getValue();
	}

	private GetLocationTypesUC getLocationTypesUC() {
		return (GetLocationTypesUC) getLocationTypesUC.getValue();
	}

	private GetPositionFromAddressUC getPositionFromAddressUC() {
		return (GetPositionFromAddressUC) getPositionFromAddressUC.getValue();
	}

	/**
	 * Public, unlike the use-case getters, so callers outside the class observe the same lazily
	 * created location source that locateDevice reads.
	 */
	public final @NotNull LocationLiveData getLocationLiveData() {
		return (LocationLiveData) locationLiveData.getValue();
	}
	//endregion
}
