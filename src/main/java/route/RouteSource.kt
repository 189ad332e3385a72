package route

import android.content.Intent

/** What a route's arguments are read from: the intent that opened its screen. */
typealias RouteSource = Intent
