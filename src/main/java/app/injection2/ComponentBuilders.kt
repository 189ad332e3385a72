package app.injection2

import android.content.Context
import android.view.View
import android.view.ViewManager
import ui.views.UiComponent
import ui.views.createAndAddView

/** Builds a component of type [T] in [manager] (see createAndAddView), running [init] on it. */
@Suppress("UNCHECKED_CAST")
fun <T : UiComponent> createComponent(
    manager: ViewManager, id: Int, factory: (Context) -> UiComponent, view: (UiComponent) -> View, init: T.() -> Unit, attach: Boolean
): T = manager.createAndAddView(id, { factory(it) as T }, view, init, attach)
