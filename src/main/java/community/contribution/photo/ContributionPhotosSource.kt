/*
 * Interface that exposes a list of pager photo view models to the contribution screen.
 */
package community.contribution.photo

import app.gallery.upload.PagerPhotoViewModel

interface ContributionPhotosSource {
    val photos: List<PagerPhotoViewModel>
}
