package app.core2

import android.content.Context

/**
 * Anything that can hand out an android [Context].
 */
interface ContextProvider {
    /**
     * Callers derive resources and preferences from the returned Context.
     */
    val ctx: Context
}
