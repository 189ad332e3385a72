package navigation

import android.os.Parcelable

/** Opens dialog routes from a screen, leaving the listener that the opened dialog answers to. */
class DialogNavigation(private val navigator: Navigator) {
    fun open(route: Any, arguments: Parcelable?, listener: Any?, clearStack: Boolean) = navigator.show(route, arguments, listener, clearStack)

    companion object {
        fun navigator(host: Any) = DialogNavigation(Navigator.from(host))
    }
}
