/*
 * Returns a new Geocoder bound to the application context on every invoke.
 */
package app.repository2

import android.location.Geocoder
import app.core2.AppGlobals

internal object GeocoderFactory : () -> Geocoder {

    override fun invoke(): Geocoder {
        return Geocoder(
            AppGlobals.getApplication()
        )
    }
}
