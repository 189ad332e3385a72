/*
 * Init callback for ImageView that does nothing, for builders that need no setup.
 */
package app.layout

import android.widget.ImageView

internal object NoOpImageViewInit : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        //no-op
    }
}
