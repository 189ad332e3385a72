/*
 * Draws a row of 10 dp circles spaced 4 dp apart, one per entry of item in list order. A circle is
 * filled with the scheme's main green for true and its main red for false.
 */
package trackers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme

/** One dot per recent charge: green for a success, red for a failure. */
@Composable
fun SuccessTrackersView(modifier: Modifier = Modifier, item: List<Boolean>) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // An empty list draws an empty row.
        item.forEach {
            Box(Modifier.size(10.dp).background(if (it) LocalColorScheme.current.getGreen().main else LocalColorScheme.current.getRed().main, CircleShape))
        }
    }
}
