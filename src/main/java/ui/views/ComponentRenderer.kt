package ui.views

import android.content.Context

/** Builds a component's view through the given manager. */
object ComponentRenderer {
    fun render(component: UiComponentApi<Context>, manager: ContextViewManager<Context>) = component.createView(manager)
}
