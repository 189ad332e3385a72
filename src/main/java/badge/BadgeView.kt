/*
 * Composable that draws any badge by asking it for a new icon each time this function runs.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ImageContent

@Composable
fun BadgeView(modifier: Modifier = Modifier, badge: BadgeIconProvider) {
    ImageContent(modifier, Modifier, badge.createIcon())
}
