/*
 * Charge details entry with a subtitle and an optional ChargeRequest; its header is restricted to
 * the map kind, and its price may be null.
 */
package app.charge.details

import app.alert.ContentProvider
import web.ChargeRequest
import app.ui.KeyValueViewModel

class ChargeDetailsSubtitleItem(
    val header: ChargeDetailsMapHeaderViewModel?,
    val badge: ContentProvider?,
    val title: String,
    override val image: KeyValueViewModel?,
    override val start: String,
    override val end: String,
    override val duration: String,
    override val energy: String,
    override val extra: String?,
    override val price: String?,
    val subtitle: String,
    val detail: ChargeRequest?,
) : ChargeDetailsItem
