package app.format

import java.text.DecimalFormat

/**
 * A power in kW with up to two decimals and none when whole, so 22.0 gives "22" and 7.4 gives "7.4".
 */
fun Float.formatPower(): String = DecimalFormat("0.##").format(this)
