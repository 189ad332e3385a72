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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ad.view.AdViewModel2
import app.compose.surface.contentSurface
import app.model.IdentifiedModel
import app.model.InvoiceModel
import app.semantics.testTag
import app.theme.ThemeMode
import app.ui.AdUI
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import app.ui.rememberScope
import app.ui.screens.LineChipViewModel
import app.ui.screens.renderChipList
import com.norvirio.android.R
import home.HomeItemConfig
import home.HomeViewContract
import home.HomeViewModelContract

/** The account page's sections: offers, ad, account rows, newsletter, theme, invoices, support and logout. */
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
    val newsletter = viewModel.newsletterEnabled.rememberScope()
    dailyDayRange.value.forEach { item ->
        renderChipList(Modifier.testTag(item.accessibilityIdentifier), LineChipViewModel(item.label.resolve(), listOf(item.content)), item.action)
    }
    chargeCalendarViewModel.value?.let { AdUI(Modifier.padding(16.dp), it, homeListener) }
    contentSurface(Modifier.padding(16.dp)) {
        Column {
            renderChipList(viewModel = LineChipViewModel(stringResource(R.string.user_account_view_personnal_title)), listener = homeListener::navigateToAccount)
            renderChipList(viewModel = LineChipViewModel(stringResource(R.string.account_units)), listener = homeListener::onUnitsClick)
            renderChipList(viewModel = LineChipViewModel(stringResource(R.string.account_language)), listener = homeListener::onLanguageClick)
            val label = stringResource(R.string.account_newsletter)
            SaveToggle(Modifier.padding(16.dp), SwitchLineViewModel(isChecked = newsletter.value, text = { AnnotatedString(label) }), homeListener::setNewsletterSubscribed)
        }
    }
    contentSurface(Modifier.padding(16.dp)) {
        Column {
            viewModel.themeOptions.forEach { mode ->
                Row(Modifier.clickable { homeListener.setTheme(mode) }.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = calendarViewModel.value == mode, onClick = { homeListener.setTheme(mode) })
                    Text(stringResource(themeLabels.getValue(mode)))
                }
            }
        }
    }
    pulseLoop.value?.forEach { invoice ->
        renderChipList(viewModel = LineChipViewModel(stringResource(R.string.account_invoice, invoice.id)), listener = { homeListener.onItemClick(invoice) })
    }
    renderChipList(viewModel = LineChipViewModel(stringResource(R.string.generic_support_chargemap)), listener = homeListener::onSupportClick)
    renderChipList(viewModel = LineChipViewModel(stringResource(R.string.account_logout)), listener = homeListener::refresh)
}

private val themeLabels = mapOf(ThemeMode.LIGHT to R.string.account_theme_light, ThemeMode.DARK to R.string.account_theme_dark, ThemeMode.SYSTEM to R.string.account_theme_system)
