package app.ui.components3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage

// The status chips in the invoice screen's form: the icon, the label and the text style, in that order.

fun PositiveChipViewModel(startIcon: ComposeImage, text: AnnotatedString, textStyle: TextStyle) = PositiveChipViewModel(null, startIcon, null, text, textStyle)

fun NegativeChipViewModel(startIcon: ComposeImage, text: AnnotatedString, textStyle: TextStyle) = NegativeChipViewModel(null, startIcon, null, text, textStyle)

fun WarningChipViewModel(startIcon: ComposeImage, text: AnnotatedString, textStyle: TextStyle) = WarningChipViewModel(null, startIcon, null, text, textStyle)

fun NeutralChipViewModel(startIcon: ComposeImage, text: AnnotatedString, textStyle: TextStyle) = NeutralChipViewModel(null, startIcon, null, text, textStyle)
