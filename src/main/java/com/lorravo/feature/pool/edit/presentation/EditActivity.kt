package com.lorravo.feature.pool.edit.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.cache.FilterStateStore
import app.contribution.ContributionEditViewModel
import app.model.ContributionModel
import org.koin.android.ext.android.get
import app.cytatra.CytaTraStateImpl
import app.dialogs.BaseActivity
import app.evrero.EditFormActions
import app.evrero.EditScreen
import app.evrero.EditScreenPresenter
import app.evrero.EditViewModel
import app.ixlero.EditLocationViewModel
import app.ixlero.SetLocationCollector
import app.model2.PoolAddressModel
import app.route.EditCoordinatesRoute
import app.util.helpers.collectForViewModel
import app.util.helpers.observeFor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.Navigator
import pricing.location.LocationPrice
import pricing.location.PriceItemBase
import app.quataRel.StationEditViewModel
import app.theme.AppTheme
import app.theme.lazyColorScheme
import app.ui.ComposeStatusSuccess
import app.ui.StatusScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import route.EditPoolRoute
import velnovo.PhotosViewModelImpl

/**
 * The station editor, where a station is contributed or a contribution changed: it shows EditScreen, the
 * five steps (location, information, stations, photos, validation) over the edited pool, which the
 * presenter loads first.
 */
class EditActivity : BaseActivity() {

    /** The route's arguments; a new station's editor (ContributionRoute) may open without any. */
    val args: EditPoolRoute.EvreRoArgs? by lazy { intent.getParcelableExtra(Navigator.ARGS) }

    /** The step to open on; a step the editor does not have opens the first. */
    private val firstStep get() = args?.step?.takeIf { it in 0..4 } ?: 0

    /** The saved contribution reopened: the one stored for the pool that the contribution id names (0 for a new station). */
    private val savedContribution: ContributionModel? by lazy {
        args?.contributionId?.let { id -> get<FilterStateStore>().getItemsFlow().value.firstOrNull { (it.poolId ?: 0L) == id } }
    }

    /** A saved contribution opens as it was saved; otherwise a pool opens on its latest state, and no pool on an empty form. */
    val editViewModel: EditViewModel by viewModel {
        parametersOf(args?.poolId?.takeIf { savedContribution == null && it != 0L }, savedContribution, firstStep)
    }
    val presenter: EditScreenPresenter by viewModel { parametersOf(editViewModel) }
    private val locationViewModel: EditLocationViewModel by viewModel { parametersOf(editViewModel) }
    private val informationViewModel: CytaTraStateImpl by viewModel { parametersOf(editViewModel) }
    private val stationsViewModel: StationEditViewModel by viewModel { parametersOf(editViewModel) }
    private val photosViewModel: PhotosViewModelImpl by viewModel()
    private val validationViewModel: ContributionEditViewModel by viewModel {
        parametersOf(editViewModel, locationViewModel, informationViewModel, stationsViewModel, photosViewModel)
    }

    /** The form's callbacks, made once the pool is loaded, as the step view models start from it. */
    val actions by lazy {
        EditFormActions(::finish, ::openCoordinates, editViewModel, presenter, locationViewModel, informationViewModel, stationsViewModel, validationViewModel,
            photosViewModel, this)
    }

    override fun presenter(): EditScreenPresenter = presenter

    /** Opens the map that moves the pool, starting from its address; its answer moves the location form. */
    private fun openCoordinates(address: PoolAddressModel) =
        Navigator.from(this).navigate(EditCoordinatesRoute, EditCoordinatesRoute.EditCoordinatesParams(address), false)

    override fun observeEvents() {
        super.observeEvents()
        // The map screen posts the position it was left on, with the new address if it was taken.
        observeFor<LocationPrice>("") { lifecycleScope.launch { SetLocationCollector(locationViewModel, it.location).invoke(it.pricer) } }
        // The "saved"/"sent" dialog's OK (DialogOkAction's OpenEditActivityAction) ends the edit.
        collectForViewModel(PriceItemBase::class) { finish() }
    }

    /** Called once an edit action has pushed its dialog. */
    fun onDialogShown() = Unit

    override fun composeContent(): @Composable () -> Unit = {
        val status by presenter.statusFlow().collectAsState()
        AppTheme(isDarkTheme = false) {
            if (status == ComposeStatusSuccess) {
                EditScreen(presenter, locationViewModel, informationViewModel, stationsViewModel, photosViewModel,
                    validationViewModel, actions)
            } else {
                StatusScreen(Modifier.fillMaxSize(), status, lazyColorScheme.current.getContainer().surface.color) {}
            }
        }
    }
}
