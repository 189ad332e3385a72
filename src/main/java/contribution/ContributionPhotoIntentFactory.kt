package contribution

import android.content.Context
import android.content.Intent
import com.lorravo.feature.gallery.presentation.GalleryActivity

/** Opens the photo gallery of a contributed station, where photos are added. */
object ContributionPhotoIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, GalleryActivity::class.java)
}
