package config

import androidx.compose.runtime.Composable
import app.ui.dpToPx
import utils.ScreenUtils

/** Height of the expanded pool sheet: the screen less the 56dp top bar. */
@Composable
fun expandedSheetHeight(): Float = ScreenUtils.getScreenHeight() - dpToPx(56f)

/** The pool preview sheet is shown over the home tabs. */
fun isPoolPreviewEnabled(): Boolean = true
