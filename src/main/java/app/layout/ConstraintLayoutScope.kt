/*
 * Provides a ConstraintLayout that also acts as its own ContextUiComponent, so its view is the
 * layout itself. configure starts from the layout's current constraints and then applies the
 * caller's changes. It should therefore run after the children are added, which is the order
 * ConstraintBlockFunction uses. The layout-params helpers give child views ConstraintLayout params
 * of a given size, let init adjust them, and assign them.
 */
package app.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import ui.views.ComponentViewLambda
import ui.views.ContextUiComponent
import ui.views.ContextViewManager

class ConstraintLayoutScope(context: Context) : ConstraintLayout(context), ContextUiComponent {

    override val ctx: Context get() = view.context
    override val ui: (ContextViewManager<Context>) -> View
        get() = ComponentViewLambda(this)
    /**
     * The setter discards its value, so view always returns this layout.
     */
    override var view: View get() = this@ConstraintLayoutScope
        set(value) {}
    override fun onCreated() {}
    override fun createView(k: ContextViewManager<Context>): View =
        super.createView(k)






    // Copies the current constraints, lets init change them and applies the result
    fun configure(init: ConstraintSetBuilder.() -> Unit) {
        val constraints = ConstraintSetBuilder().apply {
            // The builder copies this layout's state before init runs, so init only overrides the
            // constraints it touches.
            clone(this@ConstraintLayoutScope)
        }.apply(init)
        constraints.applyTo(this)
    }



    fun createLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams {
        return ConstraintLayout.LayoutParams(width, height)
    }

    fun <T : View> T.applyLayoutParams(width: Int, height: Int, init: ConstraintLayout.LayoutParams.() -> Unit): T {
        // The cast holds because createLayoutParams always builds ConstraintLayout.LayoutParams.
        val params = (createLayoutParams(width, height) as ConstraintLayout.LayoutParams).apply(init)
        this.layoutParams = params
        return this
    }


}
