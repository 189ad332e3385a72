package app.quataRel

import androidx.compose.ui.text.AnnotatedString
import app.ui.components3.ChipViewModel
import app.ui.components3.NeutralChipViewModel

/** An authentication method's pill in a station's section. */
fun AuthMethodLabel(text: AnnotatedString): ChipViewModel = NeutralChipViewModel(text = text)
