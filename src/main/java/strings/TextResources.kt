/*
 * Looks up a string resource by its id through the given context.
 */
package strings

import android.content.Context

object TextResources {
    fun resolve(context: Context, resId: Int): String = context.getString(resId)
}
