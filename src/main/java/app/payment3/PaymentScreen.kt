/*
 * Renders the payment details sheet from a PaymentViewModel and sends user clicks to a
 * PaymentListener. Every view model flow is collected into Compose state at the top, so a new
 * value on any flow recomposes the parts that read it. A Scaffold places a top bar, a floating
 * action button built from items and summary, and a column. The column holds an optional title and
 * subtitle, up to three key/value rows and a help button, with the nullable showHelp flag deciding
 * both the subtitle color and whether that button appears.
 */
package app.payment3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import androidx.compose.foundation.layout.navigationBarsPadding as withBottomInset
import androidx.compose.foundation.layout.statusBarsPadding as withTopInset
import app.compose.surface.contentSurface
import utils.ScreenUtils
import app.feedback.card.TertiaryButton
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.FloatingActionButtonWithState
import app.ui.components2.AddButton
import app.ui.components2.TopBar
import app.ui.components3.ButtonState
import app.ui.components3.FloatingActionButtonViewModel
import app.ui.keyValueRow
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import androidx.compose.ui.zIndex as withFactor
import androidx.compose.ui.text.TextStyle

@Composable
fun showPaymentScreen(
    viewModel: PaymentViewModel,
    listener: PaymentListener,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // starts from the StateFlow's current value, so each delegate always has a value to read.
    val showHelp by viewModel.showHelp.collectAsStateWithLifecycle()
    val title by viewModel.title.collectAsStateWithLifecycle()
    val subtitle by viewModel.subtitle.collectAsStateWithLifecycle()
    val firstInfo by viewModel.firstInfo.collectAsStateWithLifecycle()
    val secondInfo by viewModel.secondInfo.collectAsStateWithLifecycle()
    val thirdInfo by viewModel.thirdInfo.collectAsStateWithLifecycle()
    val summary by viewModel.summary.collectAsStateWithLifecycle()
    val items by viewModel.items.collectAsStateWithLifecycle()

    SheetSurface {
        // The FAB takes items as its icon and summary as its label, with no badge. Its colors are
        // passed as lambdas reading ColorSchemeFactory.current, and it sits at the end position,
        // padded by 8dp above the navigation bar inset.
        Scaffold(
            floatingActionButton = {
                FloatingActionButtonWithState(
                    modifier = Modifier
                        .withBottomInset()
                        .padding(8.dp),
                    viewModel = FloatingActionButtonViewModel(
                        icon = items, backgroundColor = { ColorSchemeFactory.current.button.floating.branding.idle }, contentColor = { ColorSchemeFactory.current.button.floating.label.idle },
                        borderColor = { ColorSchemeFactory.current.button.floating.border.idle }, badge = null,
                        label = summary,
                    ),
                    onClick = listener::onFabClick,
                )
            },
            topBar = {
                TopBar(
                    modifier = when (!ScreenUtils.isTablet()) {
                        // The status-bar inset applies only on non-tablets: isTablet() returning
                        // false makes the condition true and adds the padding, while on a tablet
                        // the plain Modifier leaves the bar unpadded.
                        true -> Modifier.withTopInset()
                        false -> Modifier
                    },
                    title = stringResource(R.string.user_payment_mean),
                    type = 0,
                    actions = {
                        AddButton(listener::onBack)
                    },
                )
            },
            floatingActionButtonPosition = FabPosition.End,
            backgroundColor = ColorSchemeFactory.current.background.screen.color,
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .padding(padding)
                        .fillMaxSize()
                        .withFactor(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The fixed 16dp padding is applied before the Scaffold's inner padding, so
                    // both add up around the content. Each header Text is composed only when its
                    // flow holds a non-null value; a null title or subtitle leaves nothing in its
                    // place.
                    title?.let {
                        Text(
                            modifier = Modifier.padding(20.dp),
                            style = Typography.typographySet.headline3.copy(color = ColorSchemeFactory.current.gray.medium),
                            text = it,
                            textAlign = TextAlign.Center,
                        )
                    }

                    subtitle?.let {
                        Text(
                            modifier = Modifier.padding(
                                start = 20.dp, top = 4.dp,
                                end = 20.dp, bottom = 20.dp
                            ),
                            style =
                                if (showHelp == false) {
                                    // Because showHelp is Boolean?, only an explicit false selects
                                    // dark gray here, and both true and null fall through to the
                                    // red branch. For example, a null showHelp gives a red
                                    // subtitle while the help button below stays hidden, since
                                    // that check needs an explicit true.
                                    TextStyle(fontSize = TextSizes.secondary,
                                        color = ColorSchemeFactory.current.gray.dark,
                                    )
                                } else {
                                    TextStyle(fontSize = TextSizes.secondary,
                                        color = ColorSchemeFactory.current.red.x700,
                                    )
                                },
                            text = it,
                            textAlign = TextAlign.Center,
                        )
                    }

                    contentSurface {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each row renders only for a non-null pair, with first as the key and
                            // second as the value. The first two rows always draw a divider, so if
                            // thirdInfo is null the second row still ends with one.
                            firstInfo?.let {
                                keyValueRow(
                                    key = it.first,
                                    value = it.second,
                                    divider = true,
                                )
                            }

                            secondInfo?.let {
                                keyValueRow(
                                    key = it.first,
                                    value = it.second,
                                    divider = true,
                                )
                            }

                            // The third row draws no divider, being the last row in the surface.
                            thirdInfo?.let {
                                keyValueRow(
                                    key = it.first,
                                    value = it.second,
                                )
                            }
                        }
                    }

                    // The help button appears only for an explicit true, and both false and null
                    // hide it. Its label is a string resource, its question-circle icon is tinted
                    // gray medium, and a click calls buttonHelpClick.
                    if (showHelp == true) {
                        TertiaryButton(
                            modifier = Modifier.padding(top = 16.dp),
                            state = ButtonState(
                                text = stringResource(R.string.need_help_look_support),
                                icon = ComposeImageResourceColored(
                                    drawable = R.drawable.design_ic_question_circle,
                                    tint = @Composable { ColorSchemeFactory.current.gray.medium },
                                ),
                            ),
                            onClick = listener::buttonHelpClick,
                        )
                    }
                }
            },
        )
    }
}
