/*
 * Immutable data for one step card; leftIcon, rightIcon and topChip are nullable, so any of them
 * may be absent.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.ui.components3.ChipViewModel

data class PlannerStepCardViewModel(
    val displayType: DisplayType,
    val leftIcon: ComposeImage?,
    val rightIcon: (@Composable() () -> Unit)?,
    val topChip: List<ChipViewModel>?,
    val name: String,
    val address: AnnotatedString,
)
