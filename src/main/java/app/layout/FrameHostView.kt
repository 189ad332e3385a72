/*
 * Provides an open FrameLayout that acts as its own ContextUiComponent, with helpers that assign
 * FrameLayout params to children. applyLayoutParams builds params of the given width and height,
 * lets init adjust them, and sets them on the view. applyLayoutParamsTo does the same for a
 * UiComponent's view and returns the component, so calls can be chained.
 */
package app.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import ui.views.ComponentViewLambda
import ui.views.ContextUiComponent
import ui.views.ContextViewManager
import ui.views.UiComponent

open class FrameHostView(context: Context) : FrameLayout(context), ContextUiComponent {

    override val ctx: Context get() = view.context
    override val ui: (ContextViewManager<Context>) -> View
        get() = ComponentViewLambda(this)
    /**
     * The setter ignores assignments, so view is always this layout.
     */
    override var view: View get() = this@FrameHostView
        set(value) {}
    override fun onCreated() {}
    override fun createView(k: ContextViewManager<Context>): View =
        super.createView(k)


    fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams {
        return android.widget.FrameLayout.LayoutParams(width, height)
    }

    fun <T : View> T.applyLayoutParams(width: Int, height: Int, init: FrameLayout.LayoutParams.() -> Unit): T {
        // The cast holds because createLayoutParams returns FrameLayout.LayoutParams.
        val params = (createLayoutParams(width, height) as FrameLayout.LayoutParams).apply(init)
        this.layoutParams = params
        return this
    }

    fun <T : UiComponent> T.applyLayoutParamsTo(width: Int, height: Int, init: FrameLayout.LayoutParams.() -> Unit): T {
        this.view.applyLayoutParams(width, height, init)
        return this
    }

}
