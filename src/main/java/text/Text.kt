package text

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * A text shown to the user: a string resource with its format arguments, a plain string, or a
 * plural resource, turned into a String only where a context is at hand.
 */
sealed interface Text {
    fun resolve(context: Context): String

    @Composable
    fun resolve(): String = resolve(LocalContext.current)
}

/** A string resource; arguments that are themselves [Text] are resolved first. */
class FormatText(@StringRes val resId: Int, vararg val args: Any?) : Text {
    override fun resolve(context: Context): String =
        context.getString(resId, *args.map { if (it is Text) it.resolve(context) else it }.toTypedArray())
}

data class StringText(val value: String) : Text {
    override fun resolve(context: Context) = value
}

data class PluralText(@PluralsRes val resId: Int, val count: Int) : Text {
    override fun resolve(context: Context): String = context.resources.getQuantityString(resId, count, count)
}
