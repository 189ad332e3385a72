package app.units

import app.result.Distance3

/** A speed in km/h, held as the distance covered in one hour. */
fun Int.toSpeed() = Distance3(this * 1000.0)
