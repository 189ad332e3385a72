package app.layout

import widget.CustomView

/**
 * Used where a CustomView needs no extra setup.
 */
internal object NoOpViewInit : (CustomView) -> Unit {
    override fun invoke(view: CustomView) {

    }
}
