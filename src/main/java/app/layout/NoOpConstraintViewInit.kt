package app.layout

import widget.ConstraintView

/**
 * PublishedApi, so public inline code can refer to this object.
 */
@PublishedApi
internal object NoOpConstraintViewInit : (ConstraintView) -> Unit {
    override fun invoke(view: ConstraintView) {

    }
}
