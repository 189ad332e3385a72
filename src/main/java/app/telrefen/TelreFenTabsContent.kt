package app.telrefen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.UIPager
import app.ui.onMeasureSize

/**
 * Scaffold content lambda for the three-step remote charge flow; it receives the scaffold's inner
 * padding and draws the process header and a pager of tabs inside it.
 */
class TelreFenTabsContent(private val pagerState: PagerState, private val sheetState: z0.n1_2, private val uiState: State<TelreFenViewActivityUIViewModel>, private val firstTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, private val secondTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, private val thirdTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, private val callbacks: TelreFenActions):
    Function3<PaddingValues, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        it: PaddingValues, composer: Composer?, changed: Int
    ) {
        Box(
            modifier = Modifier.padding(paddingValues = it).fillMaxSize(fraction = 1f),
            contentAlignment = Alignment.TopStart, propagateMinConstraints = false
        ) {
            // Remembered so the size callback passed to onMeasureSize keeps the same instance
            // across recompositions instead of being rebuilt each time.
            val onWidthChanged = remember {
                OnWidthChangedLambda(
                    sheetState = sheetState
                )
            } // created once and reused across recompositions
            // Measures the full-size process area and reports size changes to sheetState through
            // the remembered callback.
            val processModifier: Modifier = onMeasureSize(
                modifier = Modifier.fillMaxSize(fraction = 1f),
                onSizeChanged = onWidthChanged
            )
            // Reads uiState.value here, so this content recomposes whenever the UI model changes.
            ProcessScreen(modifier = processModifier, uiState = uiState.value)
            // Swiping is disabled, so pages change only when pagerState is moved in code; pages 0
            // to 2 must match the when branches below.
            UIPager(
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
                pages = listOf(
                    0, 1, 2
                ),
                pagerState = pagerState
            ) {
                // Any page value other than 0, 1 or 2 draws nothing.
                when (it) {
                    0 ->
                        TelreFenTabProcess(
                            cards = firstTabCards,
                            uiState = uiState,
                            sheetState = sheetState,
                            callbacks = callbacks
                        )

                    1 ->
                        TelreFenTabConfirmation(
                            callbacks = callbacks, cards = secondTabCards
                        )

                    // The unplug tab maps previous to onStartOuter, next to onCompletedClick and
                    // done to onBack.
                    2 ->
                        TelreFenTabUnplug(cards = thirdTabCards,
                            onPreviousClick = {
                                callbacks.onStartOuter()
                            },
                            onNextClick = {
                                callbacks.onCompletedClick()
                            },
                            onDoneClick = {
                                callbacks.onBack()
                            })
                }
            }
        }
    }
}
