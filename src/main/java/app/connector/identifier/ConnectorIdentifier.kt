/*
 * Renders a section that lists connector groups from the view model, followed by an optional
 * native ad and then caller-supplied content. Each group can be expanded to show its connectors as
 * rows. Three view-model flows drive the section: productsFlow supplies the groups, removeAdsState
 * supplies the ad (null means no ad) and isLoading toggles a helper button at the top. Taps on the
 * helper and on connector rows go to the AdsScreenListener. Ad callbacks pass through
 * IdentifierResultListener, which also writes the local adState that decides whether the ad is
 * shown and how tall it is.
 */
package app.connector.identifier

import ad.view.LoadState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.NativeAdUI
import app.connector.ConnectorViewModel
import app.removeads.AdsScreenListener
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.ContentSurface
import app.feedback.card.PrimaryButton
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.interFamily
import com.norvirio.android.R

@Composable
fun IdentifierLocationSection(
    modifier: Modifier = Modifier,
    viewModel: ConnectorViewModel,
    listener: AdsScreenListener,
    content: @Composable () -> Unit = {},
) {
    // Starts as Loading and is kept for the life of this composition. The IdentifierResultListener
    // built below writes to it, and each write recomposes the ad block, which is how ad callbacks
    // reach the layout.
    val adState = remember { mutableStateOf<LoadState>(LoadState.Loading) }
    // Holds the list of connector groups iterated below; an empty list draws no group rows or
    // dividers.
    val isFirstClicked by viewModel.productsFlow().collectAsState()
    // A non-null value is handed to NativeAdUI as the ad; null leaves the divider and ad out of
    // the section.
    val isLoading by viewModel.removeAdsState().collectAsState()

    val showHelper by viewModel.isLoading().collectAsState()

    val rowModifier = Modifier.padding(16.dp)
    Column(modifier = modifier) {
        // While true, a centered helper button sits above the surface and reports taps through
        // onIdentifierLocationHelperClick.
        if (showHelper) {
            PrimaryButton(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                state =
                    ButtonState(
                        text = stringResource(R.string.where_connector_identifier),
                        icon =
                            ComposeImageResourceColored(
                                drawable = R.drawable.design_ic_info_circle,
                                tint = IdentifierTextColor,
                            ),
                    ),
                onClick = {
                    listener.onIdentifierLocationHelperClick()
                },
            )
        }
        ContentSurface(
            modifier = rowModifier,
            content = {
                Column {
                    // A single group starts expanded only when one of its connectors has real-time data
                    val noneHasRealTime =
                        isFirstClicked.none { group -> group.connectors.any { it.hasRealTime } }

                    isFirstClicked.forEachIndexed { index, group ->

                        val onlySingle = isFirstClicked.size == 1

                        // Remembered by loop position with no key, so the starting value is
                        // computed only on first composition, and later changes to the group count
                        // or real-time flags do not reset it. Example: a single group with a
                        // real-time connector starts expanded, while two groups both start
                        // collapsed.
                        val collapsed = remember {
                            mutableStateOf(onlySingle && !noneHasRealTime)
                        }

                        // Puts a divider above every group after the first; the second check holds
                        // for every index in the loop, because index is always below size.
                        if (index != 0 && isFirstClicked.size != index) {
                            Divider(
                                color = ColorSchemeFactory.lazyColorScheme.current.gray.button,
                                startIndent = 0.dp,
                            )
                        }

                        // Groups without any real-time connector are passed isClickable false,
                        // though the toggle lambda is still supplied.
                        val hasRealTime = group.connectors.any { it.hasRealTime }

                        ConnectorGroupView(
                            expanded = collapsed.value,
                            isClickable = hasRealTime,
                            onClick = remember {
                                {
                                    collapsed.value = !collapsed.value
                                }
                            },
                            viewModel = group,
                        )
                        // Shows the connector list only while the flag is true, growing from and
                        // shrinking toward the top edge.
                        AnimatedVisibility(
                            visible = collapsed.value,
                            enter = expandVertically(expandFrom = Alignment.Top),
                            exit = shrinkVertically(shrinkTowards = Alignment.Top),
                        ) {
                            Column {
                                // Takes its plural form from the group's connector count; the
                                // start padding of 12 + 20 = 32 dp indents the label.
                                Text(
                                    text =
                                        pluralStringResource(
                                            R.plurals.generic_connector_identifier,
                                            group.connectors.size,
                                        ),
                                    modifier =
                                        Modifier
                                            .padding(vertical = 4.dp)
                                            .padding(start = 12.dp + 20.dp, end = 16.dp),
                                    style =
                                        TextStyle(
                                            color = ColorSchemeFactory.lazyColorScheme.current.gray.icon,
                                            fontSize = TextSizes.textSize12,
                                            fontFamily = interFamily,
                                            fontWeight = FontWeight.Normal,
                                        ),
                                )
                                // Each row passes only its connector's id to the listener, in list
                                // order.
                                group.connectors.forEach { connector ->
                                    ActionRow(
                                        connector,
                                        onClick = {
                                            listener.onConnectorClick(connector.id)
                                        },
                                    )
                                }
                            }
                        }
                    }

                    isLoading?.let {
                        // Error removes both the divider and the ad view from composition. The
                        // listener sets Error when the ad is closed, so a closed ad disappears; a
                        // failed load leaves the state unchanged.
                        if (adState.value != LoadState.Error) {
                            Divider(
                                color = ColorSchemeFactory.lazyColorScheme.current.gray.button,
                                startIndent = 0.dp,
                            )
                            // A new IdentifierResultListener is built on each recomposition, but
                            // every instance writes to the same remembered adState.
                            NativeAdUI(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .let { modifier ->
                                            when (adState.value) {
                                                // While loading and on Success the ad view keeps
                                                // its natural height; any other state squeezes it
                                                // to 0 dp but it stays composed.
                                                LoadState.Loading, LoadState.Success -> modifier
                                                else -> modifier.height(0.dp)
                                            }
                                        },
                                ad = it,
                                listener =
                                    IdentifierResultListener(
                                        adState = adState,
                                        delegate = listener,
                                    ),
                            )
                        }
                    }
                }
            },
        )
        // Caller content is placed below the surface inside the outer Column, and it is composed
        // even when there are no groups and no ad.
        content()
    }
}
