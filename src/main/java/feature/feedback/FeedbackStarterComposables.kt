/*
 * Feedback starter content is an empty composable that draws nothing.
 */
package feature.feedback

import androidx.compose.runtime.Composable

public val feedbackStarterContent: @Composable () -> Unit = {
}
