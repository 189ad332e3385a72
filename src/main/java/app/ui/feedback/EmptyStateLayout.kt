/*
 * Lays out a full-width card on the content surface, holding a column with the title slot above
 * the content slot and a 16 dp inset.
 */
package app.ui.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface

/** A card of the check-ins list: [title] over [content]; a tap runs [onClick] when [clickable]. */
@Composable
fun EmptyStateLayout(
    modifier: Modifier,
    clickable: Boolean,
    content: @Composable () -> Unit,
    title: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    contentSurface(modifier.fillMaxWidth()) {
        // The click modifier comes before the padding, so the whole card takes the tap, inset
        // included; with clickable false, onClick never runs.
        Column(Modifier.fillMaxWidth().clickable(enabled = clickable, onClick = onClick).padding(16.dp)) {
            title()
            content()
        }
    }
}
