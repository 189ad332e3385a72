/*
 * Builds the three-page card screen. It collects the view-model flow into state, splits its cards
 * by column number into three lists, and copies each non-empty list into remembered per-tab state.
 * Everything then goes to the tabbed content inside a Scaffold on a bottom-sheet surface. Because
 * a column that later arrives empty does not overwrite its stored list, each page keeps its last
 * non-empty cards. Page jumps run in LaunchedEffect keyed on Unit, so each one starts once when
 * its branch enters composition rather than on every recomposition.
 */
package app.telrefen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Modifier
import app.theme.LocalAppTheme
import app.ui.BottomSheets
import app.ui.collectAsMutableState
import app.ui.components2.ActionButtons
import kotlinx.coroutines.flow.StateFlow

@Composable
fun TelreFenViewActivityUI(
    viewModelState: StateFlow<TelreFenViewActivityUIViewModel>,
    listener: TelreFenActions,
    isRemove: Boolean
) {
    // Width starts at 0, so the tab content's top gap has zero height until a width is written.
    val widthState = remember { mutableFloatStateOf(0f) }
    val uiState = viewModelState.collectAsMutableState()
    // These remembered lists survive recomposition and are only replaced by non-empty columns
    // below.
    val firstTabCards = remember { mutableStateOf(listOf<TelreFenViewActivityUIViewModel.UiCard>()) }
    val secondTabCards = remember { mutableStateOf(listOf<TelreFenViewActivityUIViewModel.UiCard>()) }
    val thirdTabCards = remember { mutableStateOf(listOf<TelreFenViewActivityUIViewModel.UiCard>()) }

    // Setup the PagerState
    val pagerState = rememberPagerState(pageCount = ThreeCountSupplier)

    // Group the cards by column
    val firstTabItems = uiState.value.cards.filter { it.column == 1 }
    // Cards whose column is not 1, 2 or 3 land in no tab and are never shown.
    val secondTabItems = uiState.value.cards.filter { it.column == 2 }
    val thirdTabItems = uiState.value.cards.filter { it.column == 3 }

    val tabList = listOf(
        firstTabItems,
        secondTabItems,
        thirdTabItems
    )
    // Return to the first page when a column contains a card with isEmpty set
    tabList.forEach { tabItem ->
        if(tabItem.any { it.isEmpty() }){
            // If any column holds a card whose isEmpty() is true, the pager animates back to page
            // 0. The Unit key keeps the effect from restarting while the condition stays true.
            LaunchedEffect(Unit) {
                pagerState.animateScrollToPage(
                    0,
                    0f
                )
            }
        }
    }

    // A non-empty first column replaces the stored first-tab list but triggers no page jump.
    if (firstTabItems.isNotEmpty()) {
        firstTabCards.value = firstTabItems
    }
    if (secondTabItems.isNotEmpty()) {
        secondTabCards.value = secondTabItems
        // A non-empty second column moves the pager to page 1. If the third column or an empty
        // card also triggers an effect in the same pass, those scroll animations compete for the
        // same pager.
        LaunchedEffect(Unit) {
            pagerState.animateScrollToPage(
                1,
                0f
            )
        }
    }
    if (thirdTabItems.isNotEmpty()) {
        thirdTabCards.value = thirdTabItems
        LaunchedEffect(Unit) {
            pagerState.animateScrollToPage(
                2,
                0f
            )
        }
    }
    // Only isRemove picks the button variant, and both variants call the listener's refresh
    // action.
    val actionButton: @Composable () -> Unit = {
        if (isRemove)
            ActionButtons.RemoveButton(){
                listener.onRefresh()
            }
        else
            ActionButtons.AddButton() {
                listener.onRefresh()
            }
    }
    // The tab content receives the remembered tab lists rather than the freshly filtered ones,
    // along with the Scaffold's inner padding.
    BottomSheets.SheetSurface {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TextBoxLambda(actionButton)()
            },
            floatingActionButton = {
                MessageBannerLambda(uiState, listener)
            },
            backgroundColor = LocalAppTheme.current.surfaces.screen.color
        ) { padding ->
            TelreFenTabsContent(
                pagerState = pagerState,
                widthState = widthState,
                uiState = uiState,
                firstTabCards = firstTabCards,
                secondTabCards = secondTabCards,
                thirdTabCards = thirdTabCards,
                callbacks = listener,
                padding = padding
            )

        }
    }
}
