/*
 * Draws one home tab icon: a 24dp image, clipped to a shape picked by image type, with an optional
 * badge pinned to the top-end corner. The state's own images take priority over its mode's
 * defaults. Which pair is used depends on whether the observed mode equals this state's map mode.
 */
package com.lorravo.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import badge.AmberDotBadge
import badge.BadgeView
import badge.ContextAlertBadge
import badge.CountBadge
import badge.GreenDotBadge
import badge.LightningBadge
import badge.PinkAnimatedBadge
import badge.RedAlertBadge
import badge.RedDotBadge
import app.compose.image.UrlIllustration
import shapes.UrlImageShape
import app.injection2.DefaultImageShape
import app.ui.ImageContent

class HomeContentLambda(private val screenState: HomeScreenState, private val mode: State<HomeScreenState.HomeScreenMode>) {


 @Composable
 operator fun invoke(
 ) {
  // The padding is uneven, at 12dp on start and top and 26dp on end and bottom. It comes before
  // the clip, so the clip shape applies inside the padded area.
  val padding = Modifier.padding(start = 12.dp, top = 12.dp, end = 26.dp, bottom = 26.dp)
  // Only UrlIllustration images get UrlImageShape. Every other image, including null, gets
  // DefaultImageShape.
  val shape = (when {
   screenState.image is UrlIllustration -> UrlImageShape

   else -> DefaultImageShape
  })
  // If the mode matches, the state image is used, falling back to the mode image. Otherwise the
  // state fallback image is used, falling back to the mode's fallback image.
  val currentContent = (when {
   mode.value == screenState.mapMode -> screenState.image ?: screenState.mapMode.image
   else -> screenState.fallbackImage ?: screenState.mapMode.fallbackImage
  })
  Box(modifier = Modifier) {
   ImageContent(padding.clip(shape), Modifier.size(24.dp), currentContent)

   screenState.badge?.let {
    // This when has no else branch, so adding a badge subtype means adding it here or compilation
    // fails.
    val badgePadding = when(it) {
     is AmberDotBadge, is GreenDotBadge, is RedDotBadge, is CountBadge, is PinkAnimatedBadge-> 12.dp
     is ContextAlertBadge, is RedAlertBadge, is LightningBadge -> 18.dp
    }
    // The badge is padded by its type, then shifted 8dp right and 2dp up from the top-end corner.
    BadgeView(Modifier.align(Alignment.TopEnd).padding(badgePadding).offset(8.dp, (-2).dp), it)
   }

  }
 }
}
