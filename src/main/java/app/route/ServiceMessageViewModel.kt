package app.route

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The route a service message (a notification) asks to open once the app has loaded. */
object ServiceMessageViewModel {

    @Parcelize
    class RouteParam(val route: String?, val args: Bundle?) : Parcelable
}
