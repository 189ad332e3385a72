package app.dimens

import utils.ScreenUtils

/** The least height of a full sheet, in pixels: the screen's height, so a short sheet opens full height. */
fun sheetMinHeight(): Int = ScreenUtils.screenHeight
