/*
 * Lays out a centred column from a LegendColorItem: a headline title, then an image taken from the
 * item's marker. Both are tagged for UI tests. A missing title gives empty text and
 * Color.Unspecified, and the image reuses the same text.
 */
package page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageAnimatedJsonResource
import app.ui.ImageContent
import app.ui.ratio
import app.ui2.Icons
import app.ui2.Typography
import nortaria.LegendColorItem
import androidx.compose.ui.draw.clip as b

@Composable
fun showDetail(
  pageViewModel: LegendColorItem
) {
  Column(
    modifier = Modifier
      .fillMaxWidth(1f)
      .padding(top = 20.dp)
      .padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.SpaceAround,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The title may take up to a quarter of the available height, and the image gets the space
    // below it.
    val titleModifier = Modifier
      .fillMaxHeight(0.25f)
      .testTag("title")

    // resolve() is only called when title is non-null, and orEmpty() turns a missing title into an
    // empty string.
    Text(
      text = pageViewModel.title?.resolve().orEmpty(),
      modifier = titleModifier,
      textAlign = TextAlign.Center,
      style = Typography.typographySet.headline2.copy(color = pageViewModel.title?.color?.invoke() ?: Color.Unspecified)
    )

    // The cast throws if marker is null or any other type, so callers must supply a
    // ComposeImageAnimatedJsonResource.
    val image = pageViewModel.marker as ComposeImageAnimatedJsonResource

    // The test tag is the image's own toString() value, so tests must look up the image by that
    // same string.
    val imageModifier = Modifier
      .fillMaxWidth(1f)
      .ratio(4, 3)
      .b(Icons.iconMedium())
      .testTag(image.toString())

    ImageContent(
      modifier = imageModifier,
      image = image,
      text = pageViewModel.title?.resolve().orEmpty()
    )
  }
}
