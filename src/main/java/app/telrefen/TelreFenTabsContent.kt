/*
 * Stacks a three-page pager over ProcessScreen inside the scaffold padding. The same widthState
 * goes both to the width listener on ProcessScreen's measurement and to every page, which also
 * receive the three card lists, the UI state and the callbacks.
 */
package app.telrefen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.UIPager
import app.ui.onMeasureSize

@Composable
fun TelreFenTabsContent(pagerState: PagerState, widthState: MutableFloatState, uiState: State<TelreFenViewActivityUIViewModel>, firstTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, secondTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, thirdTabCards: MutableState<List<TelreFenViewActivityUIViewModel.UiCard>>, callbacks: TelreFenActions,
    padding: PaddingValues) {
    run {
        val it = padding
        // Box stacks children in call order, so the pager declared later in this block draws above
        // ProcessScreen.
        Box(
            modifier = Modifier.padding(paddingValues = it).fillMaxSize(fraction = 1f),
            contentAlignment = Alignment.TopStart, propagateMinConstraints = false
        ) {
            val onWidthChanged = remember {
                OnWidthChangedLambda(
                    widthState = widthState
                )
            } // created once and reused across recompositions
            val processModifier: Modifier = Modifier.fillMaxSize(fraction = 1f).onMeasureSize(onWidthChanged)
            // uiState.value is read during composition, so a change to the UI state recomposes
            // this content.
            ProcessScreen(modifier = processModifier, viewModel = uiState.value)
            // Three pages, one for each of the three tab card lists handed to TabContentLambda.
            UIPager(
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
                pages = listOf(
                    0, 1, 2
                ),
                pagerState = pagerState
            ) {
                // Unlike onWidthChanged, this object is built anew each time the page content runs
                // and is invoked at once.
                TabContentLambda(firstTabCards, secondTabCards, thirdTabCards, uiState, widthState, callbacks)(it)
            }
        }
    }
}
