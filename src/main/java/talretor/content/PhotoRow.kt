/*
 * Shows a horizontally scrolling strip of square photo tiles, followed by a single tile for adding
 * a photo. Taps on photo tiles go to onPhotoClick and taps on the add tile go to onAddPhoto. With
 * a null listener, taps on either kind of tile do nothing. The outer column always carries the
 * photos layout id, and the hidden flag only decides whether the strip and its top spacer are
 * emitted.
 */
package talretor.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.theme.ColorSchemeFactory.lazyColorScheme
import app.ui.ImageContent
import app.ui.clickableItem as appClickable
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

/**
 * Tiles read images by index, so an empty list leaves only the add tile.
 */
@Composable
fun showPhotos(images: List<UrlIllustration>, listener: PhotoListener?, photosHidden: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .layoutId("photos"),
    ) {
        // When photosHidden is true neither the spacer nor the row is emitted.
        if (photosHidden.not()) {
            Spacer(Modifier.height(12.dp))

            // Tiles are spaced 8 dp apart, with 16 dp of padding before the first tile and after
            // the add tile at the ends of the scroll.
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 2.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // There is one item per image, indexed from 0 to images.size - 1. These items have
                // no explicit key, unlike the add tile, which is keyed add.
                items(images.size) {
                    // The same shape is used for both the clip and the border, so the 1 dp outline
                    // follows the clipped outline.
                    val border = BorderStroke(1.dp, lazyColorScheme.current.getGray().x200)
                    val shape = Icons.iconSmall()

                    // Each tile is a fixed 128 dp square, and ContentScale.Crop fills it by
                    // cutting off whatever part of the image does not match that ratio.
                    ImageContent(
                        Modifier.Companion.size(128.dp).clip(shape).border(border, shape).appClickable {
                            // With a null listener the ?. call is skipped, so the tap has no
                            // effect.
                            listener?.onPhotoClick(it)
                        },
                        image = images[it],
                        imageModifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Trailing tile that lets the user add a new photo.
                item(key = "add") {
                    // The background is drawn as a rectangle, but the clip applied before it trims
                    // it to the icon shape. The border uses the lighter x300 gray, against x200 on
                    // the photo tiles.
                    Box(
                        modifier = Modifier.Companion.size(128.dp).clip(Icons.iconSmall()).background(
                            lazyColorScheme.current.getGray().x100,
                            RectangleShape,
                        ).border(
                            BorderStroke(1.dp, lazyColorScheme.current.getGray().x300),
                            Icons.iconSmall(),
                        ).appClickable {
                            listener?.onAddPhoto()
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            modifier = Modifier.Companion.padding(8.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Companion.CenterHorizontally,
                        ) {
                            // A 32 dp icon in x400 gray sits above a label that is centred across
                            // the padded width of the tile.
                            ImageContent(
                                Modifier.Companion.size(32.dp),
                                imageModifier = Modifier.fillMaxSize(),
                                image = ComposeImageResourceColored(
                                    drawable = R.drawable.design_ic_photo_out,
                                    tint = { lazyColorScheme.current.getGray().x400 },
                                ),
                            )

                            Text(
                                text = stringResource(R.string.generic_add_photo),
                                modifier = Modifier.Companion.fillMaxWidth(1.0f)
                                    .padding(top = 4.dp),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    fontSize = TextSizes.textSize13,
                                    fontWeight = FontWeight.Light,
                                    fontFamily = Typography.fontFamily,
                                ).copy(
                                    color = lazyColorScheme.current.getGray().x600,
                                ),
                            )
                        }
                    }
                }
            }
        } else {
            // A zero-height spacer gives the column one child when photos are hidden, and it adds
            // no visible space.
            Spacer(Modifier.height(0.dp))
        }
    }
}
