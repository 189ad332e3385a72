package app.units

import app.result.Distance

/** A distance of [value] kilometres. */
fun kilometers(value: Double): Distance = Distance(value * 1000)
