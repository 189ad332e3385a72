/*
 * Sets one tag as the test tag, the content description and, through testTagsAsResourceId, the
 * resource id in UI tests; a null tag sets no semantics properties.
 */
package app.semantics

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTag(tag: String?): Modifier {
    return semantics(mergeDescendants = false) {
        if (tag != null) {
            contentDescription = tag
            testTagsAsResourceId = true
            testTag = tag
        }
    }
}
