/*
 * Init callback for AppCompatTextView that does nothing, for builders that need no setup.
 */
package app.layout

import androidx.appcompat.widget.AppCompatTextView as ConstraintView

@PublishedApi
internal object NoOpConstraintViewInit : (ConstraintView) -> Unit {
    override fun invoke(view: ConstraintView) {

    }
}
