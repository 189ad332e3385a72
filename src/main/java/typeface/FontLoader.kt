/*
 * Loads a font resource as a Typeface through ResourcesCompat. The result is nullable.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    fun load(context: Context, @FontRes id: Int): Typeface? = ResourcesCompat.getFont(context, id)
}
