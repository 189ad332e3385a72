package ui.views

import android.content.Context
import android.view.View

/**
 * Class providing a direct access to the view it represents
 */
abstract class UiComponent : ContextUiComponent {
    /**
     * Reading this before createView throws, and ctx depends on it.
     */
    final override lateinit var view: View

    override val ctx: Context
        get() = view.context

    final override fun onCreated() {
        // does nothing
    }

    /**
     * Assumes the subclass is itself a View; otherwise the cast fails.
     */
    override val ui: (ContextViewManager<Context>) -> View
        get() = { this as View }
}
