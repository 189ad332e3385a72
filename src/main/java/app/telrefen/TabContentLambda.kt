/*
 * Renders one pager page. It picks that page's card list and lays the cards out in a vertically
 * scrolling column below a top gap sized from the stored width, then adds the optional subtitle
 * line and rates button from the shared UI state. The three card lists are filled by the caller
 * and only read here. Reading their values and uiState inside invoke lets the page recompose when
 * they change.
 */
package app.telrefen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feedback.card.CustomButton
import app.ui.pxToDp
import app.planner.StatusIcon as IconType
import app.planner.StatusIconText

/**
 * Holds the state holders rather than their values, so a constructed instance still sees later
 * updates each time it is invoked.
 */
internal class TabContentLambda(
    private val firstTabItems: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>,
    private val secondTabItems: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>,
    private val thirdTabItems: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>,
    private val uiState: State<TelreFenViewActivityUIViewModel>,
    private val widthState: MutableFloatState,
    private val listener: TelreFenActions
) {
    @Composable
    operator fun invoke(pageIndex: Int) {
        // Index 0 and 1 map to the first two lists. Any other index, including negative ones or
        // those past 2, falls through to the third list.
        val currentTabItems = when (pageIndex) {
            0 -> firstTabItems.value
            1 -> secondTabItems.value
            else -> thirdTabItems.value
        }

        // Bottom padding is 96dp, or 132dp (96 + 36) when a floating action button is present, to
        // keep the end of the content clear. The top spacer is 0.65 of the stored width converted
        // with pxToDp: a width of 400 gives pxToDp(260), and a width of 0 gives no gap.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 96.dp + (if (uiState.value.floatingActionButton != null) 36.dp else 0.dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // Top space proportional to the measured width
            Spacer(modifier = Modifier.height(pxToDp(widthState.floatValue * 0.65f).dp))
            // Loop through list and handle types
            currentTabItems.forEach { card ->
                when (card) {

                    is TelreFenViewActivityUIViewModel.UIInformationCard -> {
                        // Both known card types get full width with 16dp side and 8dp vertical
                        // padding. Any other UiCard subtype hits the empty else branch and is
                        // skipped without a trace.
                        InformationCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), card)
                    }

                    is TelreFenViewActivityUIViewModel.UIValueCard -> {
                        TelreFenValueCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), card)
                    }

                    else -> {}
                }
            }
            // subtitle is a nullable function that is called only when present. A null function or
            // a null result shows no status line.
            val subtitle = uiState.value.subtitle?.invoke()
            subtitle?.let {
                StatusIconText(
                    modifier = Modifier.align(Alignment.Start).padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                    text = it,
                    icon = IconType.InfoCircle,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The rates button appears only when the state supplies its view model, and its click
            // goes through SeePricesRef to the rate action.
            uiState.value.buttonSeeRates?.let {
                CustomButton(
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    viewModel = it,
                    onClick = SeePricesRef(listener)
                )
            }
        }
    }
}
