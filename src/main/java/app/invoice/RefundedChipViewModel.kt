package app.invoice

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.compose.image.ComposeImage
import app.ui.components3.ChipViewModel
import app.ui.components3.InfoChipViewModel

/** A refunded invoice's chip: the info chip (as the invoices list shows it) with the icon, label and text style given. */
fun RefundedChipViewModel(startIcon: ComposeImage, text: AnnotatedString, textStyle: TextStyle): ChipViewModel = InfoChipViewModel(null, startIcon, null, text, textStyle)
