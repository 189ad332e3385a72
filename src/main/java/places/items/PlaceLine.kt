package places.items

import androidx.compose.runtime.Composable
import app.search.lines.LineViewModel
import places.ui.PlaceListItemContent

/** One row of the place search: [PlaceListItemContent], under the name the screen calls it by. */
@Composable
fun PlaceLine(item: LineViewModel) = PlaceListItemContent(item)
