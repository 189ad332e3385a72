/*
 * Wraps a single MediaService instance under the read-only name charge.
 */
package telrefen

import app.remote.MediaService

class ChargeHolder(
    val charge: MediaService
)
