package ui.views

import android.content.Context
import android.view.View

/**
 * Binds the generic component contract to Context-backed managers.
 */
interface ContextUiComponent : UiComponentApi<Context> {

    // builds the view from [ui], stores it and then calls [onCreated]
    override fun createView(manager: ContextViewManager<Context>): View =
        ui(manager).also { view ->
            this.view = view

            // Runs after view is assigned, so onCreated can read it.
            onCreated()
        }
}
