/*
 * Charge details entry whose price is required; unlike the header item, its header can only be the
 * image kind.
 */
package app.charge.details

import app.alert.ContentProvider
import app.ui.KeyValueViewModel

class ChargeDetailsPriceItem(
    val header: ChargeDetailsImageHeaderViewModel?,
    val badge: ContentProvider?,
    val title: String,
    override val image: KeyValueViewModel?,
    override val start: String,
    override val end: String,
    override val duration: String,
    override val energy: String,
    override val extra: String?,
    override val price: String,
    val tag: String?,
) : ChargeDetailsItem
