/*
 * Wraps a ComposeImage so it can serve as a charge details header.
 */
package app.charge.details

import app.compose.image.ComposeImage

data class ChargeDetailsImageHeaderViewModel(val image: ComposeImage) : ChargeDetailsHeader
