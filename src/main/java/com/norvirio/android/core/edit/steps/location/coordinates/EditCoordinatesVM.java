/*
 * Backs a map screen where the user sets the position of an EditRequest. initMap centres the
 * camera on the request's current position at zoom 16 in satellite view. savePosition writes the
 * latest camera centre back into the request and then closes the screen. Map state lives in the
 * shared MapM, and its map type feeds two derived LiveData for the toggle's icon and label.
 * onMapCentered launches a task for each reported centre, and askUpdateAddress posts a yes/no
 * dialog whose yes callback receives the centre captured when it was asked.
 */
package com.norvirio.android.core.edit.steps.location.coordinates;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import app.arch.livedata.ValueLiveData;

import com.lorravo.androcket_extensions.FontUtils;
import com.lorravo.androcket_framework.CloseEvent;
import com.lorravo.androcket_framework.DialogEvent;
import com.lorravo.androcket_framework.EventLiveData;
import com.lorravo.androcket_framework.RocketDialog;
import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.R;
import com.norvirio.android.core.dialogs.ConfirmDialog;
import com.norvirio.android.core.edit.EditRequest;
import com.norvirio.android.core.home.find.map.MapCenter;
import com.norvirio.android.core.home.find.map.MapCenterState;
import com.norvirio.android.core.home.find.map.MapMoveRequest;
import com.norvirio.android.domain.managers.MapM;
import com.norvirio.android.domain.useCases.google.GetAddressFromPositionUC;
import com.norvirio.android.domain.useCases.pool.SearchForPoolsUC;
import com.norvirio.android.models.MapType;
import com.google.android.gms.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class EditCoordinatesVM extends RocketVM {

	/**
	 * initMap reads this request's position with requireValue, so a position is expected to be set
	 * before that call.
	 */
	private final EditRequest request;

	private final Lazy mapM;

	//region UseCases
	private final Lazy getAddressFromPositionUC;
	private final Lazy searchForPoolsUC;
	//endregion

	private final LiveData<Integer> mapType;

	private final LiveData<String> mapTypeLabel;

	//region Lifecycle
	public EditCoordinatesVM(@NotNull final EditRequest request) {
		this.request = request;
		// Injected dependency: default name, no scope, empty parameters
		g.a.b.f.b_2 scope = null;
		mapM = LazyKt.lazy(new MapMProvider(this, "", scope, g.a.b.c.c_2.a()));
		getAddressFromPositionUC = LazyKt.lazy(new GetAddressFromPositionUCProvider(this));
		searchForPoolsUC = LazyKt.lazy(new SearchForPoolsUCProvider(this));
		// Calling getMapM here resolves MapM during construction rather than on first use. Both
		// mappings observe the same map type, so one emit in toggleMapType updates the icon and
		// the label together.
		LiveData<Integer> type = Transformations.map(getMapM().getMapType(), MapTypeIconMapper.INSTANCE);
		mapType = type;
		LiveData<String> label = Transformations.map(getMapM().getMapType(), MapTypeLabelMapper.INSTANCE);
		mapTypeLabel = label;
	}
	//endregion

	//region Accessors
	public static final void accessSavePosition(EditCoordinatesVM vm) {
		vm.savePosition();
	}
	//endregion

	//region Internal API
	private void savePosition() {
		// The saved position is the centre of the latest camera state, meaning wherever the map
		// was last reported to rest. The close event is posted only after the position has been
		// emitted.
		request.getPosition().emit(((MapCenterState) getMapM().getCamera().requireValue()).getCenter());
		getEvents().post(new CloseEvent());
	}
	//endregion

	//region Observers
	@Override
	public void initMap() {
		// Overrides any map type left in the shared MapM, so this screen opens in satellite view
		// at zoom 16 on the stored position.
		getMapM().getCamera().emit(new MapMoveRequest((LatLng) request.getPosition().requireValue(), 16.0F));
		getMapM().getMapType().emit(MapType.SATELLITE);
	}

	public final void onMapCentered(@NotNull MapCenter mapCenter) {
		launch(new LoadMapCenterTask(this, mapCenter, null), new LoadMapCenterErrorHandler(this, null));
	}
	//endregion

	//region User Actions
	public final void askUpdateAddress() {
		// The centre is captured before the dialog opens, so the yes callback uses where the map
		// was when the question was asked, even if the map moves while the dialog is showing.
		LatLng center = ((MapCenterState) getMapM().getCamera().requireValue()).getCenter();
		EventLiveData events = getEvents();
		// The colour resource id itself is passed to the dialog, not a resolved colour value.
		Integer color = R.color.colorPrimary;
		String message = FontUtils.getString(R.string.vellevik_position_ask_update_address, null, 1, null);
		String no = FontUtils.getString(R.string.generic_no, null, 1, null);
		Function1 onNo = new KeepAddressCallback(this);
		String yes = FontUtils.getString(R.string.generic_yes, null, 1, null);
		Function1 onYes = new UpdateAddressCallback(this, center);
		RocketDialog dialog = new ConfirmDialog("", message, R.drawable.ic_marker_solid, color, no, yes, onNo, onYes);
		events.post(new DialogEvent(dialog));
	}

	public final void toggleMapType() {
		ValueLiveData<MapType> mapTypeData = getMapM().getMapType();
		MapType current = (MapType) getMapM().getMapType().requireValue();
		MapType next;
		// Only NORMAL switches to SATELLITE. SATELLITE and any other type switch to NORMAL, so an
		// extra map type would fall back to NORMAL on the next toggle.
		switch (current) {
			case NORMAL:
				next = MapType.SATELLITE;
				break;
			default:
				next = MapType.NORMAL;
				break;
		}
		mapTypeData.emit(next);
	}
	//endregion

	//region Getters
	public final @NotNull LiveData<String> getMapTypeLabel() {
		return this.mapTypeLabel;
	}

	public final @NotNull LiveData<Integer> getMapType() {
		return this.mapType;
	}

	public final @NotNull EditRequest getRequest() {
		return this.request;
	}

	/**
	 * Public, so code outside this class shares the same lazily created instance; the first call
	 * to any of these getters creates its value.
	 */
	public final @NotNull GetAddressFromPositionUC getAddressFromPositionUC() {
		return (GetAddressFromPositionUC) this.getAddressFromPositionUC.getValue();
	}

	public final @NotNull MapM getMapM() {
		return (MapM) this.mapM.getValue();
	}

	public final @NotNull SearchForPoolsUC getSearchForPoolsUC() {
		return (SearchForPoolsUC) this.searchForPoolsUC.getValue();
	}
	//endregion
}
