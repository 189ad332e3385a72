/*
 * Returns half of ScreenUtils.screenHeight plus the height; 2000 and 600 give 1600.
 */
package app.dialogs

import utils.ScreenUtils

object HalfScreenOffset : (Int) -> Int {
    override fun invoke(height: Int): Int = ScreenUtils.screenHeight / 2 + height
}
