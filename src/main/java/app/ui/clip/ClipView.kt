/*
 * Frame layout whose own drawing is clipped to a shape that subclasses write into one reused Path
 * on every draw. Background setters do nothing, and addComponent places a component's view at a
 * given size.
 */
package app.ui.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ui.views.UiComponent
import android.widget.FrameLayout as LayoutView
import androidx.core.graphics.withSave as draw

abstract class ClipView(context: Context) : LayoutView(context) {

    private val clipPath = Path()

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    abstract val path: (Path) -> Unit

    override fun onDraw(canvas: Canvas) {
        // withSave restores the canvas afterwards, so the clip does not carry into later drawing.
        canvas.draw {
            // Reset first so shapes from earlier frames don't pile up in the reused path.
            clipPath.reset()
            path(clipPath)
            clipPath.close()
            this.clipPath(clipPath)
            super.onDraw(this)
        }
    }

    override fun setBackground(background: Drawable) {
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
    }

    override fun setBackgroundResource(@DrawableRes resId: Int) {
    }

    /** Lays [component]'s view out in this frame at [width] x [height], adding it if it is not yet a child. */
    fun addComponent(component: UiComponent, width: Int, height: Int, init: (android.view.ViewGroup.LayoutParams) -> Unit) {
        val params = LayoutView.LayoutParams(width, height).also(init)
        if (component.view.parent == null) addView(component.view, params) else component.view.layoutParams = params
    }
}
