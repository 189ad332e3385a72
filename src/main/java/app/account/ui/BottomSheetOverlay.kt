/*
 * Lays out the account page top to bottom in one Column: offer chips from the home items, an
 * optional ad, the account menu and settings, a theme picker, invoices, other links, support and
 * the about footer. The sections read their State parameters as values, so each section recomposes
 * with the state it reads. Every tap is routed to homeListener.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ad.view.AdViewModel2
import app.compose.surface.contentSurface
import app.model.IdentifiedModel
import app.model.InvoiceModel
import app.semantics.testTag
import app.theme.ThemeMode
import app.ui.AdUI
import app.ui.screens.LineChipViewModel
import app.ui.screens.renderChipList
import com.norvirio.android.R
import home.HomeItemConfig
import home.HomeViewContract
import home.HomeViewModelContract

/** The account page's sections: offers, ad, account rows, settings, theme, billing, social networks, support and the footer with logout. */
@Composable
fun BottomSheetOverlay(
    viewModel: HomeViewModelContract,
    homeListener: HomeViewContract,
    dailyDayRange: State<List<HomeItemConfig>>,
    pulseLoop: State<List<InvoiceModel>?>,
    spreadTheme: State<IdentifiedModel?>,
    chargeCalendarViewModel: State<AdViewModel2?>,
    dayRangeBarView: State<Boolean>,
    calendarViewModel: State<ThemeMode>,
) = Column {
    // Each home item becomes a chip row, tagged for tests with its accessibility identifier. Its
    // resolved label titles the row and its content is the row's only chip.
    dailyDayRange.value.forEach { item ->
        renderChipList(Modifier.testTag(item.accessibilityIdentifier), LineChipViewModel(item.label.resolve(), listOf(item.content)), item.action)
    }
    // The ad is drawn only while the state holds a slot; null leaves no space.
    chargeCalendarViewModel.value?.let { AdUI(Modifier.padding(16.dp), it, homeListener) }
    AccountMenu(homeListener)
    SettingsScreen(viewModel, homeListener)
    contentSurface(Modifier.padding(16.dp)) {
        Column {
            // Gives one row per theme option. Tapping the row or its radio button calls setTheme
            // either way.
            viewModel.themeOptions.forEach { mode ->
                Row(Modifier.clickable { homeListener.setTheme(mode) }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A radio shows as selected when the current theme state equals its mode.
                    RadioButton(selected = calendarViewModel.value == mode, onClick = { homeListener.setTheme(mode) })
                    // getValue throws for a mode missing from themeLabels, so every mode offered
                    // in themeOptions needs a label there.
                    Text(stringResource(themeLabels.getValue(mode)))
                }
            }
        }
    }
    InvoicesContent(viewModel, homeListener)
    OtherStayContent(homeListener)
    renderChipList(viewModel = LineChipViewModel(stringResource(R.string.generic_support_chargemap)), listener = homeListener::onSupportClick)
    AboutFooter(homeListener)
}

/**
 * Labels of the light, dark and system theme modes, read by the picker above.
 */
private val themeLabels = mapOf(ThemeMode.LIGHT to R.string.account_theme_light, ThemeMode.DARK to R.string.account_theme_dark, ThemeMode.SYSTEM to R.string.account_theme_system)
