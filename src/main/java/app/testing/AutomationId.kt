package app.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Names the element for UI automation (its test tag). */
fun Modifier.automationId(id: String): Modifier = testTag(id)
