package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.insets.navigationBarPadding

/** The horizontal margins of a sheet's content. */
fun Modifier.sheetContentStyle(): Modifier = padding(horizontal = 16.dp)

/** Keeps a side panel clear of the status and navigation bars. */
@Composable
fun Modifier.screenInsetsPadding(): Modifier = statusBarPadding().navigationBarPadding()

/** A sheet's head: its title, then its actions at the end. */
@Composable
fun SheetHeaderBar(modifier: Modifier = Modifier, title: String, content: @Composable () -> Unit) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.h6)
        Box { content() }
    }
}

/** Whole dp to pixels. */
@Composable
internal fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
