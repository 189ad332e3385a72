package app.evrero

import app.compose.image.ComposeImage

/** A step tab of the pool editor: its label and icon, the icon of its state, and whether it is the current step. */
data class ContributionItem(
    val id: Int,
    val label: String,
    val leading: ComposeImage?,
    val trailing: ComposeImage?,
    val selected: Boolean,
)
