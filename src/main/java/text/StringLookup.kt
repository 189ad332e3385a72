package text

import androidx.annotation.StringRes
import app.core2.AppGlobals

/** The text of [resId] in the app's current locale, for code that holds no context. */
fun string(@StringRes resId: Int): String = AppGlobals.application.getString(resId)
