/*
 * Draws the bottom sheet for one connector from the five flows of ConnectorDetailsViewModel. A
 * header row shows the connector's icon, address, type and maximum power. For a
 * LiveConnectorModel, the sheet adds the web content for the prices request once it exists, then
 * one action chosen by chargeStatus: a charge-in-progress footer, a remote-start card or a
 * buy-pass card. Any other connector gets a static info text instead. Clicks and dismissal go only
 * to the ConnectorDetailsListener, so the view model's state changes only through the listener's
 * side.
 */
package app.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.connector.identifier.ConnectorIconVM
import app.feedback.card.FooterLabel
import app.feedback.card.ProductCard
import app.model.LiveConnectorModel
import app.result.toLocalizedString
import app.theme.ColorSchemeFactory
import app.ui.BottomSheetOverlay
import app.ui.components3.ButtonState
import androidx.compose.foundation.layout.navigationBarsPadding
import app.model.ConnectorType
import app.ui.rememberScope
import app.ui2.TextStyles
import app.ui2.TextSizes
import app.ui2.Typography
import app.web.WebContent
import com.norvirio.android.R

@Composable
fun ConnectorDetailsContent(
    listener: ConnectorDetailsListener,
    viewModel: ConnectorDetailsViewModel
) {
    // Each view model flow is read through rememberScope and delegated with by, so the layout
    // below is built from these five current values.
    val connector by rememberScope(viewModel.connector)
    val requestState by rememberScope(viewModel.requestState)
    val startAllowed by rememberScope(viewModel.isStartAllowed)
    val telreFenLoading by rememberScope(viewModel.telreFenLoading)
    val chargeStatus by rememberScope(viewModel.chargeStatus)
    // Dismissing the overlay calls listener.onBack.
    BottomSheetOverlay(
        onDismissed = { listener.onBack() }
    ){
        // A delegated property can't be smart cast, so the value is copied into a local before the
        // null check and the LiveConnectorModel check below.
        val conn = connector
        // While the connector is still null, the overlay draws nothing inside it.
        if (conn != null) {
            Column(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(8.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null pricing falls back to ConnectorType.Unknown for the icon. The
                    // subtitle below uses the same fallback, so the two always show the same type.
                    ConnectorIconVM(conn.pricing ?: ConnectorType.Unknown).Content(modifier = Modifier.size(56.dp))

                    Column {
                        Text(
                            text = conn.address,
                            style = TextStyle(
                                fontFamily = Typography.interFamily,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = TextSizes.textSize21,
                            ),
                            color = ColorSchemeFactory.lazyColorScheme.current.gray.dark,
                        )
                        // The subtitle joins the localized type code and formattedMaxPower with a
                        // middle dot, e.g. "<type> · <power>".
                        Text(
                            text = "${(conn.pricing ?: ConnectorType.Unknown).code.toLocalizedString()} \u00b7 ${conn.formattedMaxPower}",
                            style = TextStyles.bodyStyle(),
                            color = ColorSchemeFactory.lazyColorScheme.current.gray.medium,
                        )
                    }
                }

                // Only live connectors get the prices page and a charge action. Any other
                // ChargerModel takes the else branch with static info text.
                if (conn is LiveConnectorModel) {
                    val card = requestState
                    // requestState stays null until both the token and the connector are set. Only
                    // then does the page appear, at full width and up to 80% of the height, with
                    // the listener receiving its web callbacks.
                    if (card != null) WebContent(Modifier.fillMaxWidth().fillMaxHeight(0.8f), card, listener)
                    // One branch per TelreFenState; a new state added to the enum must get a
                    // branch here or the when stops compiling.
                    when (chargeStatus) {
                        // A remote charge on this pool is already running. The footer opens it
                        // through listener.showCurrentCharge and shows telreFenLoading as its
                        // spinner.
                        TelreFenState.HAS_CHARGE_IN_PROGRESS -> {
                            FooterLabel(
                                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp).fillMaxWidth(),
                                viewModel = ButtonState(
                                    text = stringResource(R.string.charge_in_progress),
                                    icon = ComposeImageResourceColored(
                                        R.drawable.design_ic_lightning
                                    ) { ColorSchemeFactory.lazyColorScheme.current.secondary.main },
                                    isLoading = telreFenLoading
                                ),
                                onClick = { listener.showCurrentCharge() },
                            )
                        }

                        // The card is enabled by isStartAllowed and shows telreFenLoading. A click
                        // hands the smart-cast LiveConnectorModel to listener.startTelreFen.
                        TelreFenState.CAN_LAUNCH_REMOTE_CHARGE -> {
                            ProductCard(
                                modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                                viewModel = ButtonState(
                                    text = stringResource(R.string.start_remote_charge),
                                    icon = ComposeImageResourceColored(
                                        R.drawable.design_ic_play
                                    ) { ColorSchemeFactory.lazyColorScheme.current.primary.main },
                                    isLoading = telreFenLoading,
                                    enabled = startAllowed
                                ),
                                onClick = { listener.startTelreFen(conn) },
                            )
                        }

                        TelreFenState.CAN_CHARGE_WITH_PASS -> {
                            // nothing to display here
                        }

                        // Shown when the user has no pass. The card has only a label, with no icon
                        // or loading state, and a click goes to listener.buyPass.
                        TelreFenState.CAN_BUY_PASS -> {
                            ProductCard(
                                modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                                viewModel = ButtonState(
                                    text = stringResource(R.string.connector_buy_chargemap_pass),
                                ),
                                onClick = { listener.buyPass() },
                            )
                        }

                        TelreFenState.NOTHING -> {
                            // nothing to display here
                        }
                    }
                } else {
                    // Non-live connectors have no remote actions, so only the static info label is
                    // shown.
                    Text(
                        text = stringResource(R.string.connector_static_info),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyles.labelStyle(),
                        color = ColorSchemeFactory.lazyColorScheme.current.gray.dark,
                    )
                }
            }
        }
    }
}
