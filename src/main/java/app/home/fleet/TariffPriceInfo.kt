/*
 * Shows tariff pricing for a rate item: an action button that opens the tariff helper, then a card
 * whose body depends on the runtime type of the view model, followed by a divider and a fixed info
 * banner. PriceRateItem draws its price content plus an optional unit block, and FleetRateItem
 * draws its info text. Any other RateItemContract leaves the body empty, while the button, divider
 * and banner still render. The Dismisser is used only to supply the button's click callback.
 */
package app.home.fleet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import rate.RateItem as FleetRateItem
import rate.PriceRateItem
import rate.RateItemContract
import rate.PriceRateContent
import rate.UnitRateContent
import app.pool.base.Dismisser
import app.theme.LocalAppTheme
import app.planner.StatusIcon as DesignIcon
import app.planner.StatusIconText as InfoBanner
import app.ui.ActionButton
import app.compose.surface.ContentSurface
import app.ui2.Fonts
import app.ui2.TextSizes
import app.drawing.toAnnotatedText as toAnnotatedString
import com.norvirio.android.R

@Composable
fun TariffPriceInfo(viewModel: RateItemContract, listener: Dismisser) {
    Column(
        modifier = Modifier.padding(top = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The callback is passed as a function reference, so buildRateItem controls when
        // openTariffHelper fires.
        ActionButton(
            viewModel = viewModel.buildRateItem(listener::openTariffHelper)
        )
        ContentSurface(modifier = Modifier.padding(vertical = 16.dp)) {
            Column {
                // The is-checks smart-cast viewModel, which lets the branches call unit and
                // infoText on the narrowed types.
                when (viewModel) {
                    is PriceRateItem -> {
                        Box(Modifier.padding(16.dp)) { PriceRateContent(viewModel) }
                        // The unit block appears only when unit is non-null, and each block gets
                        // its own Box with 16 dp padding.
                        viewModel.unit?.let {
                            Box(Modifier.padding(16.dp)) { UnitRateContent(it) }
                        }
                    }
                    is FleetRateItem -> {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = viewModel.infoText(),
                            style = LocalAppTheme.current.typography.caption.merge(
                                TextStyle(
                                    fontSize = TextSizes.medium,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = Fonts.primary
                                )
                            )
                        )
                    }
                    else -> {}
                }
                // This sits after the when block, so the divider and banner are drawn in every
                // case, including when the body is empty.
                Divider(color = LocalAppTheme.current.colors.divider, startIndent = 16.dp)
                InfoBanner(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    text = stringResource(R.string.refund_home_charges_fleet_info_subtitle).toAnnotatedString(),
                    icon = DesignIcon.InfoCircle
                )
            }
        }
    }
}
