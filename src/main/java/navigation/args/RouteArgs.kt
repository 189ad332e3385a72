package navigation.args

import android.os.Parcelable

/** Arguments handed to the screen of a route, carried in the intent that opens it. */
interface RouteArgs : Parcelable
