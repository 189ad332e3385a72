/*
 * Full-screen photo view for a contribution that can be dismissed by swiping down. One swipeable
 * state with two anchors does two jobs: state 0 sits at the top and state 1 sits one screen height
 * below it. The state drives the drag gesture on the outer box, and through OffsetLambda it also
 * sets the offset of the inner surface, so the content follows the finger. When the state settles
 * at 1, the listener's onBack is called. The top bar sends its upload and close actions to the
 * same listener.
 */
package community.contribution.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration

import ui.charges.ChargeList

import theme.lazyColorScheme

import app.injection2.ScreenContainer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContributionScreen(
    viewModel: ContributionPhotosSource,
    listener: PhotoUploadListener,
    index: Int,
) {
    // Starts at anchor 0, so the content opens unshifted. The same remembered state is shared by
    // the gesture and the offset.
    val pageIndexState = rememberSwipeableState(initialValue = 0)
    // Leaves the screen once the content has settled on the lower anchor
    if (!pageIndexState.isAnimationRunning && pageIndexState.currentValue == 1) {
        // Run as an effect, so onBack is called once when the state reaches 1, not again on each
        // recomposition while it stays there.
        LaunchedEffect(pageIndexState.currentValue) { listener.onBack() }
    }
    ScreenContainer(color = lazyColorScheme.current.backgroundColors.screen) {
        Scaffold(
            topBar = { PhotoUploadTopBar(listener) },
            backgroundColor = lazyColorScheme.current.backgroundColors.screen,
        ) { paddings ->
            val offset = LocalConfiguration.current.screenHeightDp.toFloat()
            // Maps offset 0 to state 0 and an offset of screenHeightDp to state 1, and the swipe
            // snaps to one of these two.
            val anchors =
                mapOf(
                    0.0f to 0,
                    offset to 1,
                )
            // The outer box receives the vertical drag while the inner surface is what moves, so
            // the area that takes the gesture stays in place.
            Box(
                modifier =
                    Modifier
                        .padding(paddings)
                        .fillMaxSize()
                        .swipeable(
                            state = pageIndexState,
                            anchors = anchors,
                            thresholds = DefaultStateLambda,
                            orientation = Orientation.Vertical,
                        ).background(lazyColorScheme.current.backgroundColors.screen),
            ) {
                Surface(
                    modifier =
                        Modifier
                            .offset(OffsetLambda(pageIndexState))
                            .fillMaxSize(),
                    color = lazyColorScheme.current.backgroundColors.screen,
                ) {
                    // Passes the photo source and the starting index unchanged to ChargeList.
                    ChargeList(viewModel, index)
                }
            }
        }
    }
}
