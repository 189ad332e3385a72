/*
 * Runs the shared creation path for views. It resolves a Context from the ViewManager and builds
 * the object through the factory. A UiComponentApi object then builds its own view, the id is
 * assigned, init runs, and the view is attached if requested. The two helpers send View
 * constructors or factories through this path, using an identity view mapper and attach set to
 * true.
 */
package ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import com.lorravo.core.utils.extensions.exceptions.CodeException

//
// Generic workflow
//

fun <T> ViewManager.createAndAddView(
    id: Int,
    factory: (Context) -> T,
    view: (T) -> View,
    init: (T) -> Unit,
    attach: Boolean,
): T {
    // Only ViewGroup and ContextViewManager receivers can supply a context; any other ViewManager
    // throws CodeException.
    val context = when (this) {
        is ViewGroup -> this.context
        is ContextViewManager<*> -> this.context
        else -> throw CodeException("")
    }

    val external = factory(context)

    // Components must build their view here so that view(external) below returns it. Each
    // component gets a fresh manager that carries the context as both context and value.
    if (external is UiComponentApi<*>) {
        (external as UiComponentApi<Context>).createView(ContextViewManager<Context>(context, context))
    }

    // The id is set before init, so init code already sees it.
    view(external).id = id

    init(external)

    // A RecyclerView receiver never gets the view added, even when attach is true.
    if (attach && this !is RecyclerView) {
        val view = view(external)

        // A ContextViewManager receiver accepts only one view, so attaching a second created view
        // to it throws.
        when (this) {
            is ViewGroup -> addView(view)

            is ContextViewManager<*> -> addView(view, null)

            else -> throw CodeException("")
        }
    }

    return external
}

fun <T : View> ViewManager.createViewWithConstructor(
    id: Int,
    themeRes: Int,
    constructor: (Context, AttributeSet?, Int) -> T,
    init: (T) -> Unit
): T = createAndAddView(
    id = id,
    factory = { constructor(it, null, themeRes) },
    view = ViewPassThroughFunction,
    init = init,
    attach = true,
)

fun <T : View> ViewManager.createViewWithFactory(
    id: Int,
    factory: (Context) -> T,
    init: (T) -> Unit,
): T = createAndAddView(
    id = id,
    factory = factory,
    view = ViewIdentityFunction,
    init = init,
    attach = true,
)
