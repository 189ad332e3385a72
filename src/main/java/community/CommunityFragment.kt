/*
 * Clicks on the sheet arrive through CommunityListener. Each button type maps to a contribute
 * action, which goes with the Contribute_Toggle referrer into the pool selector route. Leaving the
 * sheet works through the activity-scoped BottomSheetViewModel, whose screen mode is set back to
 * the map.
 */
package community

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import checkin.CheckinReferrer
import chargepicker.CommunityButtonType
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeScreenState.HomeScreenMode
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import route.ContributeAction
import route.PoolSelectorStarterRoute

/**
 * The Community tab: the contribute sheet. Each choice opens the pool selector for a check-in or
 * a report; dismissing the sheet goes back to the map tab.
 */
class CommunityFragment : BaseBottomSheetFragment(), CommunityListener {
    private val viewModel: CommunityViewModel by viewModel()

    /**
     * Shared with the host activity, so changing its screen mode switches the home screen itself.
     */
    private val homeViewModel: BottomSheetViewModel by activityViewModel()

    override fun composeContent(): @Composable () -> Unit = { CommunityScreen(this, viewModel) }

    override fun presenter(): Presenter = viewModel

    override fun onButtonClick(type: CommunityButtonType) {
        // The when has no else, so adding a button type requires a matching action here.
        val action = when (type) {
            CommunityButtonType.CHARGE -> ContributeAction.Checkin
            CommunityButtonType.REPORT -> ContributeAction.Report
        }
        Navigation.from(this).navigate(PoolSelectorStarterRoute, PoolSelectorStarterRoute.Args(action, CheckinReferrer.Contribute_Toggle), false)
    }

    override fun onBack() {
        homeViewModel.screenMode.value = HomeScreenMode.Map
    }

    /**
     * A submitted sheet returns to the map just as a dismissal does.
     */
    override fun onSubmitted() = onBack()
}
