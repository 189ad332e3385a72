/*
 * Supplies the chip model that renderListing hands to ContentRouter as charges.
 */
package app.charges

import app.ui.components3.ChipItemModel

interface ListingViewModel {
  val state: ChipItemModel
}
