package ui.views

import android.view.View
import app.core2.ResourceAccess

/**
 * provides access to the view the component is built on
 */
interface UiComponentApi<T> : ResourceAccess {
    /**
     * Builds the component's view from a manager that carries the context.
     */
    val ui: (ContextViewManager<T>) -> View

    var view: View

    fun onCreated()

    fun createView(manager: ContextViewManager<T>): View
}
