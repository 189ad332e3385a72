/*
 * Shows the onboarding carousel on a bottom-sheet surface whose background fades to the selected
 * page's color. The page index and the page list come from the view model's flows. Both feed the
 * carousel setup, and the index also drives the color animation. Footer button actions go to the
 * listener.
 */
package onboarding2

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.footer.DefaultFooterViewModel
import app.footer.FooterListener
import app.footer.FooterViewModel
import app.ui.BottomSheets
import app.ui.rememberScope
import carousel.CarouselActionViewModel
import carousel.CarouselContent
import carousel.CarouselViewModel
import nortaria.LegendColorItem

@Composable
internal fun OnboardingActivityUI(
    viewModel: OnboardingViewModel,
    listener: FooterListener,
) = with(receiver = viewModel) {
    val selectedPageIndex by pageIndexFlow.rememberScope()
    val pageItems by pageItems.rememberScope()
    // The footer pages pair the view model's buttons, with next and skip first, then nearest pools
    // and plan route, and each is wrapped with the listener.
    val carouselViewModel = CarouselViewModel(
        Modifier,
        currentPage = selectedPageIndex,
        footerScrollAtIndex = 2,
        pages = pageItems,
        footerPages = listOf(
            DefaultFooterViewModel(nextButton, skipButton),
            DefaultFooterViewModel(nearestPoolsButton, planRouteButton),
        ).map { FooterViewModel(it, listener) },
        topContent = OnboardingComposables.CONTENT_SLOT_ONE,
        bottomContent = OnboardingComposables.CONTENT_SLOT_TWO,
        footerContent = OnboardingComposables.CONTENT_SLOT_THREE,
        hasIndicators = true,
    )
    val carouselActionViewModel = CarouselActionViewModel(carouselViewModel, listener)
    // Throws if the index falls outside pageItems, so the two flows must stay consistent.
    val pageColor: Color = pageItems[selectedPageIndex].color()
    // This is remembered once, so it starts at the first composed page's color, and later changes
    // arrive only through the effect below.
    val color = remember { Animatable(pageColor) }
    // This restarts whenever the index changes, cancelling any running fade and easing to the new
    // page color over 1000 ms.
    LaunchedEffect(key1 = selectedPageIndex) {
        color.animateTo(targetValue = pageColor, animationSpec = tween(1_000))
    }
    BottomSheets.SheetSurface(
        overrideBackgroundColor = color.value,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            CarouselContent(carouselActionViewModel = carouselActionViewModel)
        }
    }
}
