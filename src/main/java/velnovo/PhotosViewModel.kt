/*
 * Exposes the photo sections that the gallery sheet observes.
 */
package velnovo

import app.stationedit.PhotoSection
import kotlinx.coroutines.flow.StateFlow

interface PhotosViewModel {
    val photoSections: StateFlow<List<PhotoSection>>
}
