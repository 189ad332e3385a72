/*
 * Shows pinned pools in a bottom sheet and handles the list's callbacks as a PoolListListener.
 * Most callbacks turn a row position into a pin through the view model. They then either open the
 * pool details route in the Favorites listing or post an event, and positions with no pin are
 * ignored. The view model comes from the activity's store, so the fragment must be attached before
 * it is first read.
 */
package app.pinned

import androidx.compose.runtime.Composable
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import org.koin.android.ext.android.getKoinScope
import app.session.requireUser
import app.dialogs.BaseBottomSheetFragment
import app.model.ChangeSet as FavoritePoolItem
import app.route.PoolDetailsRoute as PoolDetailDestination
import app.model.PoolRatingsModel as PoolRatingsViewModel
import app.ratings2.RatingsModel
import app.pool.listing.PoolListListener
import app.pool.listing.PoolListActivityContent
import app.util.helpers.postPrefixedEvent
import app.util.helpers.postTypedEvent
import app.util.helpers.collectForViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import app.data.ExpiringValue
import app.analytics.events.ScreenViewEvent
import app.di8.AppStartup
import utils.ScreenUtils
import app.messages.SlugRequestEvent
import navigation.Navigator

class PinnedStationsFragment : BaseBottomSheetFragment(), PoolListListener {

    // Resolved lazily from the host activity's view model store.
    private val viewModel: PinnedStationsScreen by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws when the fragment is detached, so the first read must come after
        // attach; NONE means that first read is not synchronized.
        resolveViewModel(
            PinnedStationsScreen::class,
            requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = this.getKoinScope(),
            parameters = null
        )
    }

    /**
     * lazyOf wraps a value that already exists, so the lambda is built with the fragment, and
     * viewModel is only read once it is composed.
     */
    private val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit>({
        PoolListActivityContent(viewModel, this)
    })

    override fun composeContent() = composeContent

    override fun presenter() = viewModel

    override fun onBack() { activity?.onBackPressed() }

    override fun onItemClick(pos: Int) {
        val pin = viewModel.getPin(pos)
        if (pin != null) {
            requireUser({ }) { _ ->
                // Phones open the pool screen directly, other devices hand the pool to the map screen.
                when (ScreenUtils.isPhone()) {
                    true -> openPool(pin, 0)
                    false -> Unit
                }
                // Both checks test the same flag, so each click either opens the pool or posts the
                // event, never both.
                when (ScreenUtils.isPhone()) {
                    true -> Unit
                    false -> postPrefixedEvent("SearchMapFragment", ExpiringValue(pin.pool.id))
                }
            }
        }
    }

    /**
     * The index i goes into the route arguments: item clicks pass 0, sort changes 1, zoom and
     * filter changes 2.
     */
    fun openPool(pin: FavoritePoolItem, i: Int) {
        Navigator.from(this).navigate(
            PoolDetailDestination.ROUTE,
            PoolDetailDestination.Args(pin.pool.id, PoolDetailDestination.ListingType.Favorites, i),
            false
        )
    }

    override fun onInitViews() {
        ScreenViewEvent(ScreenViewEvent.Screen.FAVORITES).send()
    }

    override fun onBindData() {
        // Each SlugRequestEvent toggles the pin for its point id and slug.
        collectForViewModel(SlugRequestEvent::class) { event ->
            viewModel.togglePin(event.pointId, event.slug)
        }
    }

    override fun onZoomChanged(pos: Int) {
        viewModel.getPin(pos)?.let { source ->
            openPool(source, 2)
        }
    }

    override fun onPoolSelected(poolRatingsViewModel: PoolRatingsViewModel) {
        postTypedEvent(PoolListActivity::class, RatingsModel(poolRatingsViewModel))
    }

    override fun onIndexesChanged(start: Int, end: Int) {
        // Forwards the start and end indexes unchanged to the view model's availability observer.
        viewModel.observeEvseAvailability(start, end)
    }

    override fun onSortChanged(pos: Int) {
        viewModel.getPin(pos)?.let { source ->
            openPool(source, 1)
        }
    }

    override fun onFilterChanged(pos: Int) {
        viewModel.getPin(pos)?.let { source ->
            openPool(source, 2)
        }
    }

    override fun onMapClick() {
    }

    override fun onSubmitted() {
        // activity is null once detached, and then this does nothing.
        activity?.onBackPressed()
    }

    override fun onSetupViews() {
        // The value is read and discarded; the read is the only effect.
        AppStartup.lazyStartup.value
    }

    override fun onRefresh() {
    }
}
