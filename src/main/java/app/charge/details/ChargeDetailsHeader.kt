package app.charge.details

/**
 * The header shown above the charge details: an image or a static map.
 */
sealed interface ChargeDetailsHeader
