/*
 * Fields that every charge details entry supplies: times, energy, price, extra text and image.
 */
package app.charge.details

import app.ui.KeyValueViewModel

interface ChargeDetailsItem {
    val price: String?
    val duration: String
    val start: String
    val end: String
    val extra: String?
    val image: KeyValueViewModel?
    val energy: String
}
