/*
 * Draws one titled section of the photo gallery as a horizontal row of tiles. Taps on tiles and on
 * the delete button go to the PhotoSectionListener. PhotoTileClick ties each tile to its index in
 * section.photos, so the listener gets back the position of the tile that was tapped.
 */
package app.stationedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A gallery section: its title, a delete button while photos are selected, and a row of tiles
 * ([ValidationButton]), each reporting its position.
 */
@Composable
fun PhotoSectionView(modifier: Modifier, section: PhotoSection, listener: PhotoSectionListener) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(section.title, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
            // Only an explicit true counts. The add tile (null) and unselected photos (false)
            // never make the delete button appear.
            if (section.photos.any { it.isSelected == true }) {
                IconButton(onClick = listener::onDeleteClicked) { Icon(Icons.Filled.Delete, null) }
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // position is the tile's index in section.photos. It names the tile's test tag and is
            // the value later passed to onPhotoClicked.
            itemsIndexed(section.photos) { position, photo ->
                ValidationButton(Modifier.size(96.dp).testTag("vellevik-photo-$position"), photo, PhotoTileClick(listener, position))
            }
        }
    }
}

/** A tile's click: the photo at [position] of its section. */
private class PhotoTileClick(private val listener: PhotoSectionListener, private val position: Int) : ValidationButtonListener {
    /**
     * Forwards the index captured when the tile was composed.
     */
    override fun onClicked() = listener.onPhotoClicked(position)
}
