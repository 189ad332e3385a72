/*
 * Reads a string resource by its id through the given context.
 */
package resources

import android.content.Context

/** Reads string resources. */
object ResourceStrings {
    fun getString(context: Context, id: Int): String = context.getString(id)
}
