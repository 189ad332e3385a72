/*
 * Writes GalleryArgs to a Parcel and reads them back through its CREATOR, checking that the id,
 * title, photo count and count survive.
 */
package app.route

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryRouteTest {
    @Test
    fun theGalleryArgumentsComeBackWholeFromTheParcelTheScreenIsOpenedWith() {
        val parcel = Parcel.obtain()
        GalleryRoute.GalleryArgs(7L, "Pool photos", emptyList(), 12).writeToParcel(parcel, 0)
        // The parcel is rewound so that reading starts at the first written field.
        parcel.setDataPosition(0)

        val args = GalleryRoute.GalleryArgs.CREATOR.createFromParcel(parcel)
        // The four fields are compared in one list, so a mismatch shows all of them together.
        assertEquals(listOf(7L, "Pool photos", 0, 12), listOf(args.galleryId, args.title, args.photos.size, args.count))
    }
}
