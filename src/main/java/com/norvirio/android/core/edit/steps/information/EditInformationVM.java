/*
 * Opens the choice dialogs for the information step. Each public show method posts a DialogEvent
 * that carries a dialog built from a use case, along with a callback object bound to this view
 * model. The use cases sit behind Lazy wrappers, so each provider runs when its value is first
 * read, which happens the first time a dialog is shown. Pool access uses a plain ChoiceDialog,
 * while the country and network pickers are searchable.
 */
package com.norvirio.android.core.edit.steps.information;

import com.lorravo.androcket_framework.DialogEvent;
import com.norvirio.android.core.dialogs.ChoiceDialog;
import com.norvirio.android.core.dialogs.SearchableChoiceDialog;
import com.norvirio.android.core.edit.EditVM;
import com.norvirio.android.core.edit.steps.StepVM;
import com.norvirio.android.domain.useCases.global.GetCountryUC;
import com.norvirio.android.domain.useCases.global.GetNetworksUC;
import com.norvirio.android.domain.useCases.global.GetPoolAccessesUC;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EditInformationVM extends StepVM {

	private final Lazy poolsRepository;
	private final Lazy authUserLiveData;

	//region UseCases
	private final Lazy getNetworksUC;
	private final Lazy getCountryUC;
	private final Lazy getPoolAccessesUC;
	//endregion

	//region Lifecycle
	public EditInformationVM(@NotNull final EditVM editVM) {
		super(editVM);
		// Injected dependencies: default name, no scope, empty parameters
		g.a.b.f.b_2 scope = null;
		poolsRepository = LazyKt.lazy(new PoolsRepositoryProvider(this, "", scope, g.a.b.c.c_2.a()));
		authUserLiveData = LazyKt.lazy(new AuthUserLiveDataProvider(this, "", scope, g.a.b.c.c_2.a()));
		// The use-case providers take only this view model, unlike the two providers above, which
		// also get a name, a scope and parameters.
		getNetworksUC = LazyKt.lazy(new GetNetworksUCProvider(this));
		getCountryUC = LazyKt.lazy(new GetCountryUCProvider(this));
		getPoolAccessesUC = LazyKt.lazy(new GetPoolAccessesUCProvider(this));
	}
	//endregion

	//region Internal API
	public final void showPoolAccessDialog() {
		getEvents().post(new DialogEvent(ChoiceDialog.Companion.chooseIn(getPoolAccessesUC(), new OnPoolAccessSelected(this))));
	}

	public final void showCountryDialog() {
		getEvents().post(new DialogEvent(SearchableChoiceDialog.Companion.chooseIn(getCountryUC(), new OnCountrySelected(this))));
	}

	public final void showCountryMessage() {
		// Builds the same searchable country picker as showCountryDialog. It passes
		// OnCountryConfirmed instead, so the two differ only in the callback that runs after a
		// pick.
		getEvents().post(new DialogEvent(SearchableChoiceDialog.Companion.chooseIn(getCountryUC(), new OnCountryConfirmed(this))));
	}

	public final void showNetworksDialog() {
		getEvents().post(new DialogEvent(SearchableChoiceDialog.Companion.chooseIn(getNetworksUC(), new OnNetworkSelected(this))));
	}
	//endregion

	//region Inner API
	private GetCountryUC getCountryUC() {
		// The cast is not checked at compile time, so a provider that returns another type would
		// fail here with a ClassCastException on first use.
		return (GetCountryUC) getCountryUC.getValue();
	}

	private GetNetworksUC getNetworksUC() {
		return (GetNetworksUC) getNetworksUC.getValue();
	}

	private GetPoolAccessesUC getPoolAccessesUC() {
		return (GetPoolAccessesUC) getPoolAccessesUC.getValue();
	}
	//endregion
}
