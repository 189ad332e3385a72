/*
 * Carries the values shown in a header entry of the charge details list; its header accepts any
 * ChargeDetailsHeader, either the image or the map kind.
 */
package app.charge.details

import app.alert.ContentProvider
import app.ui.KeyValueViewModel
import app.ui.components3.ChipViewModel

class ChargeDetailsHeaderItem(
    val header: ChargeDetailsHeader?,
    val badge: ContentProvider?,
    val title: String,
    override val image: KeyValueViewModel?,
    override val start: String,
    override val end: String,
    override val duration: String,
    override val energy: String,
    override val extra: String?,
    override val price: String?,
    val items: Pair<String, ChipViewModel>?,
) : ChargeDetailsItem
