package app.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.LocalColorScheme

/** A screen or section title; level 0 is the largest, each level below is smaller. */
@Composable
fun Title(modifier: Modifier = Modifier, text: String, centered: Boolean = false, level: Int = 0) {
    Text(
        text,
        modifier,
        color = LocalColorScheme.current.text.primary,
        fontSize = (22 - 3 * level.coerceIn(0, 3)).sp,
        fontWeight = FontWeight.Bold,
        textAlign = if (centered) TextAlign.Center else TextAlign.Start,
    )
}
