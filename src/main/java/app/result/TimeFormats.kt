package app.result

import korlibs.time.DateFormat

/** The formats that timestamps of the debug log are written in. */
object TimeFormats {
    fun current(): DateFormat = DateFormat("HH:mm:ss.SSS")
}
