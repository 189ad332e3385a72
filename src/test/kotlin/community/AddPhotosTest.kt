/*
 * Exercises the photo upload from a pool's actions sheet against a fake server that answers the
 * photo, photo-list and pool endpoints for pool 77. It loads the pool through the injected loader
 * and navigates from a bare host to the actions sheet with it. It then hands ImageResizer a
 * freshly written 40×30 JPEG as if the gallery had returned it. The sheet must start the loading
 * dialog, and the dialog must post the photo and finish. The next activity the sheet starts must
 * carry the contribution-success text.
 */
package community

import android.Manifest
import com.norvirio.android.R
import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.core2.ImageResizer
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import app.session.signedInUser
import com.lorravo.core.dialogs.loading.LoadingDialog
import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource
import route.PoolDetailsRoute
import routes.DetailsActionsRoute

/** Add photos to a pool: the picked file is resized and uploaded behind the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class AddPhotosTest {
    private val server = FakeServer(mapOf(
        "/v2/charging_pools/77/photos.json" to """{"id":"5","path":"https://img.example/5.jpg"}""",
        "/photos.json" to """{"photos":[]}""",
        "/v2/pools/77" to """{"id":77,"slug":"gare","name":"Gare Part-Dieu","icon":"i","coordinates":{"lat":45.76,"lon":4.86},"postal_code":"69003","city":"Lyon","amenities":[],
            "speed":"fast","location":"public","state":"PUBLISHED","stations":[]}""",
    )).install()

    @Test
    fun aPickedPhotoIsUploadedToThePool() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Permissions are granted on the application before any activity is built, so every
        // activity created afterwards sees them as held.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        server.signIn(signedInUser(7, "Lyon"))
        // Pool 77 is read through the injected loader, which the fake server answers from
        // /v2/pools/77; first() takes only the first emission, and its details become the
        // navigation argument.
        val pool: PoolDetailsModel = runBlocking { GlobalContext.get().get<PoolDetailsLoader>().loadPoolDetails(77L).first() }.details
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(DetailsActionsRoute, PoolDetailsRoute.Args(pool), false)
        val sheet = open(DetailsActionsBottomSheet::class.java, shadowOf(host).nextStartedActivity)

        sheet.onSharePlaceClick()  // add a photo: the picker stand-in opens nothing
        // A real JPEG file is written to the cache directory so the resizer has actual image bytes
        // to decode.
        val picked = File(context.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ImageResizer(sheet).onMediaFilesPicked(arrayOf(MediaFile(picked)), MediaSource.GALLERY)  // what the picker hands back
        idle()
        val loading = shadowOf(sheet).nextStartedActivity
        assertEquals(LoadingDialog::class.java.name, loading.component?.className)
        val dialog = open(LoadingDialog::class.java, loading)
        idle()
        // Only the method and path prefix are matched, so the upload's body is not inspected here.
        assertTrue(server.calls.any { it.startsWith("POST /v2/charging_pools/77/photos.json") })
        assertTrue(dialog.isFinishing)
        idle()
        // keySet() makes the extras bundle unparcel before toString; otherwise the string may show
        // only the parcelled size, and the success text would not be found.
        val shown = shadowOf(sheet).nextStartedActivity.extras!!.apply { keySet() }.toString()
        assertTrue(shown, sheet.getString(R.string.vellevik_contribution_success_now) in shown)  // the success dialog, not the error
    }
}
