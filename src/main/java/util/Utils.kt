package util

/**
 * Two digits with a leading zero when [pad] is set, so 5 gives "05"; the plain number otherwise.
 */
fun Int.pad(pad: Boolean): String = if (pad) toString().padStart(2, '0') else toString()
