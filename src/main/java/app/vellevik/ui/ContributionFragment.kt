/*
 * A bottom-sheet fragment hosts the VelleVikScreen composable and acts as its listener. It turns
 * the screen's callbacks into navigation to the contributions, feedback or creation destinations.
 * Both view models are scoped to the activity, so their state is shared with other screens in the
 * same activity. The dialog presenter is the contribution view model itself. An activity result
 * that carries the backToMap flag switches the shared home state back to map mode.
 */
package app.vellevik.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import app.analytics.CheckinReferrer
import app.contribution.nav.ContributionSheetRoute
import app.destinations.ContributionsDestination
import app.destinations.CreationDestination
import app.destinations.FeedbackDestination
import app.di23.DiModules
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.DialogComposeView
import app.feedback.FeedbackType
import app.navigation.NavigationHelper
import app.routing.navigateToRoute
import chargepicker.ContributionType
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeState
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ContributionFragment : BaseBottomSheetFragment(), VelleVikListener {

    /**
     * Activity-scoped, so setting screenMode here changes the home screen's state.
     */
    private val homeViewModel: BottomSheetViewModel by activityViewModel()
    private val contributionViewModel: VelleVikViewModel by activityViewModel()

    override fun getComposeContent(): (@Composable () -> Unit) = pageContent

    /**
     * The composable lambda is built once and reused, so getComposeContent returns the same
     * instance every time.
     */
    private val pageContent: (@Composable () -> Unit) by lazy {
        {
            VelleVikScreen(
                listener = this,
                viewModel = contributionViewModel
            )
        }
    }

    override fun getPresenter(): DialogComposeView {
        return contributionViewModel
    }

    override fun onInitViews() {
        // The value is read and then discarded, so any effect comes from the read itself.
        DiModules.loadModules.value
    }

    override fun onBackClick() {
        NavigationHelper.findNavController(this).navigate(
            ContributionsDestination.destination,
            ContributionsDestination.Args(),
            false
        )
    }

    override fun onRefreshClick() {
        NavigationHelper.findNavController(this).navigateToRoute(ContributionSheetRoute.CONTRIBUTION_SHEET_ROUTE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass: the result must be OK, and data must be non-null with backToMap
        // true. A missing extra counts as false.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("backToMap", false)) {
                homeViewModel.screenMode.value = HomeState.HomeScreenMode.Map
            }
        }
    }

    override fun onButtonClick(type: ContributionType) {
        // EDIT and REPORT open the same feedback destination with the same referrer and differ
        // only in FeedbackType. Any other type does nothing.
        when (type) {
            ContributionType.EDIT -> NavigationHelper.findNavController(this).navigate(
                FeedbackDestination.destination,
                FeedbackDestination.Args(FeedbackType.FEEDBACK, CheckinReferrer.Contribute_Toggle),
                false
            )
            ContributionType.REPORT -> NavigationHelper.findNavController(this).navigate(
                FeedbackDestination.destination,
                FeedbackDestination.Args(FeedbackType.REPORT, CheckinReferrer.Contribute_Toggle),
                false
            )
            ContributionType.CREATION -> NavigationHelper.findNavController(this).navigate(
                CreationDestination.destination,
                CreationDestination.Args(),
                false
            )
            else -> {}
        }
    }
}
