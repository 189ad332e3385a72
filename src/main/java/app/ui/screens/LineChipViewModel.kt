package app.ui.screens

import app.compose.image.ComposeImage
import app.ui.components3.NeutralChipViewModel

/** A settings line: its text between start and end icons, and the chips of what is chosen. */
data class LineChipViewModel(
    val text: String,
    val startIcons: List<ComposeImage> = emptyList(),
    val endIcons: List<ComposeImage> = emptyList(),
    val chipList: List<NeutralChipViewModel> = emptyList(),
)
