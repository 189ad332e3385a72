/*
 * Shows a bottom sheet listing nearby pools and turns list interactions into navigation, events
 * and view-model calls. The view model is shared at activity scope and drives the list. The
 * listener callbacks open pool details, load the next page, forward visible indexes or post events
 * to other screens. Filter and search-parameter changes trigger a refresh while the fragment's
 * lifecycle is active. On large screens, tapping an item opens details directly. Otherwise the map
 * screen is told which pool to show. Signed-out users get a sign-in dialog instead of either.
 */
package app.pool.nearby

import androidx.compose.runtime.Composable
import app.analytics.events.PoolDetailsEvent
import app.analytics.events.ScreenViewEvent
import analytics.RegistrationEvent.RegistrationReferrer
import analytics.RegistrationEvent.RegistrationFeature
import app.prompts.SignInPoolIllustration
import app.di8.AppStartup
import app.dialogs.BaseBottomSheetFragment
import utils.ScreenUtils
import app.model2.FilterType
import app.model.Chapter
import app.model.FiltersState
import navigation.Navigator
import navigation.routeArgs
import app.messages.SlugRequestEvent as AppStartupEvent
import app.pool.listing.PoolListActivityContent
import app.pool.listing.PoolListListener
import app.ratings2.RatingsModel
import app.route.FiltersRoute
import app.route.NearbyPoolsRoute
import app.route.PoolDetailsRoute
import app.data.ExpiringValue
import app.prompts.SignInRequiredDialog
import app.dialogs.BaseActivity
import theme.Illustration
import app.model.PoolRatingsModel as PoolRatingsViewModel
import app.drawing.collectWithLifecycle
import app.util.helpers.collectForViewModel
import app.util.helpers.postPrefixedEvent
import app.util.helpers.postTypedEvent
import app.core2.ResourceAccess.Companion.getString as resolveString
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.pool.list.presentation.PoolListActivity
import com.norvirio.android.R
import app.session.requireUser
import kotlinx.coroutines.flow.combine
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.parameter.parametersOf

class NearbyPoolsFragment : BaseBottomSheetFragment(), PoolListListener {

    private val args: NearbyPoolsRoute.Args by routeArgs(this, NearbyPoolsRoute.ROUTE)
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * search params and activity-scoped BottomSheetViewModel are handed to Koin when the instance
     * is created.
     */
    private val viewModel: NearbyPoolsViewModel by activityViewModel {
        parametersOf(args.searchParams, getActivityViewModel<BottomSheetViewModel>())
    }

    /**
     * lazyOf wraps an already-built lambda, so the presenter is only read when the content is
     * composed, not when the fragment is constructed.
     */
    private val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit>({
        PoolListActivityContent(getPresenter(), this)
    })

    override fun composeContent(): @Composable () -> Unit {
        return composeContent
    }

    override fun presenter() = viewModel

    override fun onBack() { activity?.onBackPressed() }

    fun getPresenter(): NearbyPoolsViewModel {
        return viewModel
    }

    override fun onSetupViews() {
        ScreenViewEvent(
            screen = ScreenViewEvent.Screen.POOL_LIST
        ).send()
    }

    override fun onZoomChanged(position: Int) {
        // Example: position 3 opens the pool at index 3 with searchResultPosition 2, the same
        // value onFilterChanged passes.
        openPool(pool = getPresenter().getPoolAt(position), viaAction = 2)
    }

    override fun onSortChanged(position: Int) {
        openPool(pool = getPresenter().getPoolAt(position), viaAction = 1)
    }

    override fun onMapClick() {
        getPresenter().apply {
            // Copied into a local so the null check below smart-casts it.
            val nextPage = nextPageParams
            // Paging only continues when something is already loaded and the presenter reports a
            // further page; otherwise the click does nothing.
            if (poolList.value.isNotEmpty() && nextPage != null) {
                loadChargingPools(null, LoadingFinishedHandler(this), null, nextPage)
            }
        }
    }

    override fun onBindData() {
        // Each SlugRequestEvent received for this view model toggles the pin for its point id and
        // slug.
        this.collectForViewModel(
            eventClass = AppStartupEvent::class,
            block = { event ->
                getPresenter().togglePin(event.pointId, event.slug)
            })
    }

    override fun onBindListeners() {
        // Large screens refresh on filter changes only; otherwise search parameters count too.
        if (ScreenUtils.isLargeScreen()) {
            // Every emission of the filter flow triggers a refresh while the lifecycle allows
            // collection.
            collectWithLifecycle(getPresenter().filterChanges, this) {
                getPresenter().refreshPools()
            }
        } else {
            collectWithLifecycle(
                combine(getPresenter().searchParams, getPresenter().filterChanges) { params, filters -> "$params$filters" },
                this
            ) {
                getPresenter().refreshPools()
            }
        }
    }

    override fun onFilterChanged(position: Int) {
        openPool(pool = getPresenter().getPoolAt(position), viaAction = 2)
    }

    override fun onItemClick(position: Int) {
        requireUser(
            noUserHandler = {
                (activity as? BaseActivity)?.let { host ->
                    SignInRequiredDialog.showSignInRequiredDialog(
                        host = host,
                        referrer = RegistrationReferrer.List,
                        feature = RegistrationFeature.Pool_Details,
                        title = resolveString(ctx, R.string.signinrequired_title_pool),
                        message = resolveString(ctx, R.string.signinrequired_content_pool),
                        illustration = SignInPoolIllustration,
                        flag = false
                    )
                }
            },
            withUserHandler = { _ ->
                // On large screens the pool opens here; otherwise the map screen is told to show it.
                if (ScreenUtils.isLargeScreen()) {
                    openPool(pool = getPresenter().getPoolAt(position), viaAction = 0)
                }
                if (!ScreenUtils.isLargeScreen()) {
                    postPrefixedEvent(
                        "SearchMapFragment",
                        ExpiringValue(expiry = getPresenter().getPoolAt(position).id))
                }
            })
    }

    override fun onPoolSelected(poolRatingsViewModel: PoolRatingsViewModel) {
        // Posts the wrapped ratings model as an event typed to PoolListActivity.
        postTypedEvent(PoolListActivity::class, RatingsModel(poolRatingsViewModel))
    }

    override fun onIndexesChanged(firstVisibleItem: Int, lastVisibleItem: Int) {
        getPresenter().updateIndexes(
            firstVisibleItem = firstVisibleItem,
            lastVisibleItem = lastVisibleItem)
    }

    override fun onSubmitted() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    /**
     * The viaAction value is passed through unchanged as searchResultPosition: 0 from item taps, 1
     * from sort changes, and 2 from zoom or filter changes.
     */
    fun openPool(pool: Chapter, viaAction: Int) {
        Navigator.from(
            host = this
        ).navigate(
            destination = PoolDetailsRoute.ROUTE,
            arguments = PoolDetailsRoute.Args(
                poolId = pool.id,
                poolListingType = PoolDetailsRoute.ListingType.List,
                searchResultPosition = viaAction),
            false
        )
    }

    override fun onRefresh() {
        // Opens the filters screen in Search mode for a result.
        Navigator.from(
            host = this
        ).navigateForResult(
            route = FiltersRoute.ROUTE,
            arguments = FiltersRoute.Args(
                filtersType = FilterType.Search
            ),
            listener = object : FiltersRoute.FiltersListener {
                override fun onFilterChanged(filters: FiltersState) { }
            },
        )
    }

    override fun onInitViews() {
        // The value is read and discarded; the read itself is the only effect.
        AppStartup.lazyStartup.value
    }
}
