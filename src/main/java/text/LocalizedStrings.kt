package text

import android.content.Context
import androidx.annotation.StringRes

/** The string resource in the context's language. */
fun localizedString(context: Context, @StringRes resId: Int): String = context.getString(resId)

@JvmName("localizedStringOf")
fun Context.localizedString(@StringRes resId: Int): String = getString(resId)

/** The same lookup, called as Strings.get(context, R.string.x). */
object Strings {
    fun get(context: Context, @StringRes resId: Int): String = localizedString(context, resId)
}

typealias LocalizedStrings = Strings
