/*
 * Lays out the route planner page as one vertically scrolling column. It holds a 16:9 header
 * illustration whose fade and offset follow imageState, then an inset column with the animated
 * info card, the planner stop list and the profile footer. The caller supplies all state. The info
 * card's visibility and the route items are read from Compose State, so changes to them recompose
 * the page.
 */
package app.routeplanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.alert.ContentProvider
import app.onboarding.ProfileContent
import app.ui.components2.StateHolder
import app.ui.ImageContent
import app.ui.PagerState
import app.route3.PlannerItem
import app.ui.components2.PlannerInfoCard
import app.ui.aspectRatio as fixedAspectRatio
import com.norvirio.android.R
import app.ui.insets.navigationBarPadding as pageContentPadding
import insets.outerInsetsPadding as pageOuterPadding
import app.semantics.testTag as screenTag

@Composable
fun PlannerScreenContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    imageState: StateHolder,
    listConfig: PagerState,
    footerState: RoutePlanViewModel,
    screenViewModel: RoutePlanListener,
    infoCardState: State<ContentProvider?>,
    routeItems: State<List<PlannerItem>>
) {

    // Padding comes after verticalScroll, so the top inset and the 96 dp bottom space belong to
    // the scrolled content and move with it rather than staying as fixed margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenTag("plnP-page")
            .verticalScroll(scrollState)
            .padding(top = padding.calculateTopPadding(), bottom = 96.dp)
            .pageContentPadding()
            .pageOuterPadding()
    ) {

        // The block form of graphicsLayer reads imageState inside the layer, so alpha and offset
        // update without recomposing the column.
        ImageContent(
            modifier = Modifier
                .fillMaxWidth()
                .fixedAspectRatio(16, 9)
                .graphicsLayer(ScrollFadeGraphicsLayer(imageState)),
            image = ResourceIllustration(R.drawable.design_illustration_planner)
        )

        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card shows while infoCardState holds a provider. On exit it shrinks and fades,
            // and AnimatedInfoCardContent shows its spacer once the provider is null.
            AnimatedVisibility(
                visible = infoCardState.value != null,
                enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
                exit = shrinkVertically() + fadeOut()
            ) {
                AnimatedInfoCardContent(
                    infoCardState,
                    screenViewModel
                )
            }

            // Each item is passed its list index, which ViewModelHostContent uses as the stop
            // index.
            PlannerInfoCard(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                items = routeItems.value,
                listConfig = listConfig,
                itemContent = { index: Int, item: PlannerItem ->
                    ViewModelHostContent(index, item, screenViewModel)
                }
            )

            ProfileContent(footerState, screenViewModel)
        }
    }
}
