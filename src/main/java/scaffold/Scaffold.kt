package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/** The icon at the start of the title bar; NONE shows none. */
enum class NavigationIcon { NONE }

/** A page with its title bar (a progress line under it while [loading]) over [contentWithPaddingBody]. */
@Composable
fun Scaffold(
    title: String,
    titleColor: Color,
    contentWithPaddingBody: @Composable (PaddingValues) -> Unit,
    navigationIcon: NavigationIcon,
    loading: StateFlow<Boolean>,
    showDivider: Boolean,
) = Column {
    Text(title, Modifier.padding(16.dp), color = titleColor, fontWeight = FontWeight.Bold)
    if (loading.collectAsState().value) LinearProgressIndicator(Modifier.fillMaxWidth())
    if (showDivider) Divider()
    contentWithPaddingBody(PaddingValues(bottom = 16.dp))
}
