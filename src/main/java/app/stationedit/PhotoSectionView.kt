package app.stationedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** A gallery section: its title, a delete button while photos are selected, and a row of tiles. */
@Composable
fun PhotoSectionView(modifier: Modifier, section: PhotoSection, listener: PhotoSectionListener) {
    val shape = RoundedCornerShape(8.dp)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(section.title, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
            if (section.photos.any { it.isSelected == true }) {
                IconButton(onClick = listener::onDeleteClicked) { Icon(Icons.Filled.Delete, null) }
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(section.photos) { position, photo ->
                val selected = if (photo.isSelected == true) Modifier.border(2.dp, MaterialTheme.colors.primary, shape) else Modifier
                Image(
                    painter = photo.url.toPainter(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(96.dp).clip(shape).then(selected).clickable { listener.onPhotoClicked(position) }.testTag("vellevik-photo-$position"),
                )
            }
        }
    }
}
