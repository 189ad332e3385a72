package app.pass.ui

import androidx.compose.runtime.Composable
import app.ui.components3.ChipViewModel
import pass.DisplayStatus

/** The chip of the pass page's status banner. */
@Composable
fun DisplayStatus.toStatusIcon(): ChipViewModel = rememberStatusModel(this)
