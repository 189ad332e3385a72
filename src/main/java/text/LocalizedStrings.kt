package text

import android.content.Context
import androidx.annotation.StringRes

/** The string resource in the context's language. */
fun localizedString(context: Context, @StringRes resId: Int): String = context.getString(resId)

@JvmName("localizedStringOf")
fun Context.localizedString(@StringRes resId: Int): String = getString(resId)
