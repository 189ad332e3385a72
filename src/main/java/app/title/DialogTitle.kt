/*
 * Lays out a dialog heading: semi-bold 18 sp text in the Jakarta family, then an optional trailing
 * composable.
 */
package app.title

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.Typography

/** The title row of a dialog, with an optional trailing slot. */
@Composable
fun DialogTitle(text: String, color: Color, endContent: (@Composable () -> Unit)? = null) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f leaves the trailing slot measured first, so a long title wraps before
        // endContent instead of pushing it off the row.
        Text(text, Modifier.weight(1f), color = color, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = Typography.jakartaFamily)
        // With a null endContent the title fills the whole row.
        endContent?.invoke()
    }
}
