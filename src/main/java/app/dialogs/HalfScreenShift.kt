/*
 * Same sum as HalfScreenOffset; DialogHost uses it as the exit target offset.
 */
package app.dialogs

import utils.ScreenUtils

object HalfScreenShift : (Int) -> Int {
    override fun invoke(height: Int): Int = ScreenUtils.screenHeight / 2 + height
}
