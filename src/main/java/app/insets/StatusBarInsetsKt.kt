/*
 * Builds insets that cover only the top edge, sized from the platform status_bar_height dimension.
 */
package app.insets

import android.content.Context
import android.graphics.Insets
import android.os.Build

fun Context.statusBarInsets(): Insets? {
    // android.graphics.Insets exists only from API 29, so older devices get null.
    if (Build.VERSION.SDK_INT < 29) {
        return null
    }
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
    return Insets.of(0, height, 0, 0)
}

/**
 * The extension and this function would have the same JVM signature, so this one gets another name
 * for Java callers.
 */
@JvmName("statusBarInsetsOf")
fun statusBarInsets(context: Context): Insets? = context.statusBarInsets()
