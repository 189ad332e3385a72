/*
 * Shows the recharge page inside a PanelScreen as a vertically scrolling column. The column holds
 * one RechargeCard per item, then an optional error label, then a bottom spacer. The item list and
 * the error both come from StateFlows on RechargeMeanPageViewModel and are read through
 * rememberScope().value.
 */
package app.charge.recharge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import utils.ScreenUtils
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui.components2.PanelScreen
import app.ui.pluralString
import app.ui.rememberScope
import com.norvirio.android.R as CoreR

@Composable
fun RechargeMeanPage(viewModel: RechargeMeanPageViewModel) {
    // The title is the plural form of generic_charge selected for a count of 999.
    PanelScreen(
        title = pluralString(
            CoreR.plurals.generic_charge,
            999,
        ),
        containerColor = ColorSchemeFactory.lazyColorScheme.current.form.background.color,
        content = {
        val modifier = Modifier.testTag("passP-page").padding(it).verticalScroll(rememberScrollState()).let {
            // Scaffold padding is applied before verticalScroll, so it stays outside the scrolling
            // content. After that, phones take the full width, while other devices get a column
            // 500 dp wide that fills the height.
            if (ScreenUtils.isPhone()) {
                it.fillMaxWidth()
            } else {
                it.width(500.dp).fillMaxHeight()
            }
        }
        Column(
            modifier,
            Arrangement.spacedBy(16.dp),
            Alignment.CenterHorizontally,
        ) {
            // map is used only to emit one card per item, in list order. An empty list shows no
            // cards.
            viewModel.items.rememberScope().value.map {
                RechargeCard(
                    Modifier.padding(horizontal = 16.dp),
                    it,
                )
            }
            // A null error shows nothing; otherwise MemberNameLabel shows the message below the
            // cards.
            viewModel.errorMessage.rememberScope().value?.let {
                MemberNameLabel(it)
            }
            // The spacer is itself a child, so it gets the 16 dp gap plus its own 8 dp, leaving 24
            // dp under the last visible item.
            Spacer(Modifier.height(8.dp))
        }
    })
}
