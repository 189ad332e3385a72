package app.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import app.pool.edit.StepRuleItem
import app.ui.components3.ChipItemModel

/** A rule as a row of its validation section: its text, its icon, tinted by [styleProvider]. */
fun StepRuleItem.toValidationItem(isLast: Boolean, styleProvider: @Composable () -> Color) = ChipItemModel(
    text = text,
    iconContent = { SpanStyle(color = styleProvider()) },
    leadingIcons = listOf(icon),
)
