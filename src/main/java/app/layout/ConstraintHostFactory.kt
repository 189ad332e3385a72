/*
 * Builds a ConstraintLayoutScope for a given context, and constraintHost passes the shared
 * instance to createAndAddView.
 */
package app.layout

import android.content.Context

class ConstraintHostFactory: (Context)->ConstraintLayoutScope {
    override fun invoke(context: Context): ConstraintLayoutScope {
        return ConstraintLayoutScope(context)
    }

    companion object {
        val instance = ConstraintHostFactory()
    }
}
