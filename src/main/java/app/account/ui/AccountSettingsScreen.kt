/*
 * Builds the signed-in account screen inside a titled panel. Eight view-model streams are each
 * turned into a remembered holder at the top of the composable. Only the location and subtitle
 * values are read here, for the profile content. The other six holders are handed unread to
 * BottomSheetOverlay, which reads them itself. The profile content scrolls vertically, and the
 * panel's top inset and a fixed bottom gap are applied inside it.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.semantics.testTag
import app.testing.TestTag
import app.theme.lazyColorScheme
import app.ui.components2.PanelScreen
import app.ui.profile.ProfileContent
import app.ui.rememberScope
import com.norvirio.android.R
import home.HomeViewContract
import home.HomeViewModelContract

@Composable
fun AccountSettingsScreen(
    viewModel: HomeViewModelContract,
    listener: HomeViewContract,
) {
    // The holders are created in a fixed order on every composition, so that their remembered
    // slots stay matched.
    val dailyDayRange = viewModel.favoriteItems.rememberScope()
    val aboutViewModel = viewModel.location.rememberScope()
    val fc = viewModel.subtitle.rememberScope()
    val dayRangeBarView = viewModel.screenState.rememberScope()
    // The status holder is passed on under the chargeCalendarViewModel parameter.
    val txtConfig = viewModel.status.rememberScope()
    val pulseLoop = viewModel.unitsFlow.rememberScope()
    val spreadTheme = viewModel.userFlow.rememberScope()
    val calendarViewModel = viewModel.themeState.rememberScope()
    val categoryId = androidx.compose.ui.res.stringResource(R.string.bottombar_3)

    // The panel title is the string resource read above.
    PanelScreen(
        title = categoryId,
        containerColor = lazyColorScheme.current.form.surface.primary,
        content = { padding ->
            ProfileContent(
                modifier = Modifier
                    .background(lazyColorScheme.current.form.surface.primary, RectangleShape)
                    .testTag(TestTag.PAGE.tag)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = padding.calculateTopPadding(), bottom = 48.dp),
                viewModel = aboutViewModel.value,
                fc = fc.value,
                bottomSheet = {
                    BottomSheetOverlay(
                        viewModel = viewModel,
                        homeListener = listener,
                        dailyDayRange = dailyDayRange,
                        pulseLoop = pulseLoop,
                        spreadTheme = spreadTheme,
                        chargeCalendarViewModel = txtConfig,
                        dayRangeBarView = dayRangeBarView,
                        calendarViewModel = calendarViewModel,
                    )
                },
            )
        },
    )
}
