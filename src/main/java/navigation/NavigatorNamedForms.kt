package navigation

import android.os.Parcelable

/**
 * [Navigator.show] under the named form the connector sheet's actions call: opens [route] with [arg] and
 * leaves [listener] for the screen it opens; [cancellable] takes the place of the positional form's last flag.
 */
fun Navigator.navigate(route: Any, arg: Parcelable?, listener: Any? = null, cancellable: Boolean) = show(route, arg, listener, cancellable)
