package numberpicker

/**
 * Default picker label: the plain decimal form of the value.
 */
internal val IntToStringMapper: (Int) -> String = { it.toString() }
