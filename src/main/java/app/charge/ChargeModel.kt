package app.charge

import android.os.Parcelable
import time.DateTime

/** A charge in the user's history: when it started, with which pass, and where. */
sealed class ChargeModel : Parcelable {
    abstract val start: DateTime
    abstract val passSerial: String
    abstract val locationName: String
}
