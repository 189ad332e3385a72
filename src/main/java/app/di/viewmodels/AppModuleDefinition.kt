/*
 * Registers view model and state holder definitions into a Koin module when the object is invoked
 * on that module. Most entries take runtime values from the parameters supplied at resolution
 * time. Those values are destructured by position, and the remaining constructor arguments are
 * filled with get() from the same container. Several definitions are built around an EditViewModel
 * that the caller passes in. ContributionEditViewModel receives already resolved child view models
 * instead of resolving them itself, so callers must resolve those children first.
 */
package app.di.viewmodels

import app.authmethods.AuthMethodsViewModelImpl
import app.chargepoint.edit.ConnectorSpeedViewModel
import app.quataRel.StationEditViewModel
import app.contribution.ContributionEditViewModel
import app.contribution2.ContributionStateHolder
import app.coordinates.ui.EditCoordinatesViewModelImpl as EditCoordinatesViewModel
import app.evrero.EditScreenPresenter
import app.evrero.EditViewModel
import app.model.ContributionConnectorModel
import app.model.ContributionModel
import app.model.AuthenticationMethod
import app.model.Schedule
import app.model2.PoolAddressModel
import app.openhours.OpenHoursViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.cytatra.CytaTraStateImpl
import app.ixlero.EditLocationViewModel
import velnovo.PhotosViewModelImpl
import app.schedule.ScheduleViewModel
import kotlin.Double as DoubleValue

/**
 * Being a (Module) -> Unit lets this object serve directly as the declaration lambda passed to
 * module(...).
 */
internal object AppModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        // A factory definition builds a new ContributionStateHolder on every resolution.
        module.factory {
            ContributionStateHolder(this.get())
        }

        // Parameters must be supplied in the order pool id, contribution, step when resolving.
        module.viewModel { (poolId: Long?, contribution: ContributionModel?, step: Int) ->
            EditViewModel(
                poolId,
                contribution,
                step,
                this.get(),
                this.get(),
                get(),
            )
        }

        module.viewModel { (schedule: Schedule) ->
            ScheduleViewModel(schedule)
        }

        // The presenter wraps whichever EditViewModel instance the caller passes, rather than one
        // resolved from the container.
        module.viewModel { (editViewModel: EditViewModel) ->
            EditScreenPresenter(
                editViewModel,
                this.get(),
                this.get(),
                get(),
            )
        }

        module.viewModel { (editViewModel: EditViewModel) ->
            EditLocationViewModel(
                editViewModel,
                this.get(),
                this.get(),
            )
        }

        module.viewModel { (editViewModel: EditViewModel) -> CytaTraStateImpl(editViewModel) }

        // This entry takes no parameters, and its constructor takes no arguments.
        module.viewModel { PhotosViewModelImpl() }

        module.viewModel { (editViewModel: EditViewModel) -> StationEditViewModel(editViewModel) }

        // Destructuring is positional, so these five values must be supplied in exactly this
        // order.
        module.viewModel { (
                               editViewModel: EditViewModel,
                               editLocation: EditLocationViewModel,
                               poolViewModel: CytaTraStateImpl,
                               chooseStationViewModel: StationEditViewModel,
                               photosViewModelImpl: PhotosViewModelImpl,
                           ) ->
            ContributionEditViewModel(
                editViewModel,
                editLocation,
                poolViewModel,
                chooseStationViewModel,
                photosViewModelImpl,
            )
        }

        // The address is declared nullable, so callers may resolve this without one.
        module.viewModel { (address: PoolAddressModel?) ->
            EditCoordinatesViewModel(
                address,
                this.get(),
                get(),
            )
        }

        // Both values are Double, so swapping them at the call site still type-checks.
        module.viewModel { (first: DoubleValue, second: DoubleValue) ->
            OpenHoursViewModel(first, second)
        }

        module.viewModel { (connector: ContributionConnectorModel) ->
            ConnectorSpeedViewModel(connector)
        }

        // Both lists share one type, so their order is only kept by the caller.
        module.viewModel { (first: List<AuthenticationMethod>, second: List<AuthenticationMethod>) ->
            AuthMethodsViewModelImpl(first, second)
        }
    }
}
