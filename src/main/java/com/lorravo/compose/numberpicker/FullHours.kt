package com.lorravo.compose.numberpicker

/** A time of day picked as whole hours and minutes. */
data class FullHours(val hours: Int, val minutes: Int)
