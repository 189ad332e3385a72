package text

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A text shown to the user: a string resource with its format arguments, a plain string, or a
 * plural resource, turned into a String only where a context is at hand.
 */
sealed interface Text {
    fun resolve(context: Context): String

    /** The weight the text is shown in; null for the style's own. */
    val font: FontWeight? get() = null

    /** The colour the text is shown in; null for the style's own. */
    val color: (@Composable () -> Color)? get() = null
    val fontWeight: FontWeight? get() = font
    val fontSize: TextUnit get() = TextUnit.Unspecified

    @Composable
    fun resolve(): String = resolve(LocalContext.current)
}

/** A string resource; arguments that are themselves [Text] are resolved first. */
class FormatText(@StringRes val resId: Int, vararg val args: Any?, override val color: (@Composable () -> Color)? = null, override val font: FontWeight? = null) : Text {
    override fun resolve(context: Context): String =
        context.getString(resId, *args.map { if (it is Text) it.resolve(context) else it }.toTypedArray())
}

data class StringText(val value: String, override val font: FontWeight? = null, override val color: (@Composable () -> Color)? = null) : Text {
    override fun resolve(context: Context) = value
}

/** This string as a [Text], shown in [fontWeight] when given. */
fun String.toText(fontWeight: FontWeight? = null): Text = StringText(this, fontWeight)

data class PluralText(@PluralsRes val resId: Int, val count: Int) : Text {
    override fun resolve(context: Context): String = context.resources.getQuantityString(resId, count, count)
}
