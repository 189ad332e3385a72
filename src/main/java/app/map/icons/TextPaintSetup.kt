/*
 * Sets up a Paint for badge text: anti-aliased, filled and stroked, coloured dsGray900, in a bold
 * default typeface, with a size derived from textSize.
 */
package app.map.icons

import android.graphics.Paint
import android.graphics.Typeface
import app.core2.AppGlobals
import com.norvirio.android.R
import text.StatusCodes

class TextPaintSetup(private val textSize: Int) : (Paint) -> Unit {
    override fun invoke(p: Paint) {
        p.isAntiAlias = true
        p.style = Paint.Style.FILL_AND_STROKE
        p.color = StatusCodes.getColor(AppGlobals.getApplication(), R.color.dsGray900)
        // The text size is textSize in dp, converted to pixels and divided by 2.5; a textSize of
        // 44 gives the pixel size of 17.6dp.
        p.textSize = StatusCodes.dpToPx(AppGlobals.getApplication(), textSize) / 2.5f
        p.typeface = Typeface.create(Typeface.DEFAULT, 1)
    }
}
