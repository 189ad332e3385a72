package ui.views

import android.content.Context
import android.view.View

/** Hands back the component's own view, whatever manager asks for it. */
class ComponentViewLambda(private val view: View) : (ContextViewManager<Context>) -> View {
    override fun invoke(manager: ContextViewManager<Context>): View = view
}
