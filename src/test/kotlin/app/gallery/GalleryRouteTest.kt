/*
 * Two Robolectric Compose tests of the pool photo gallery. The first navigates with GalleryRoute
 * from a bare activity and takes the intent Robolectric recorded instead of starting it. It checks
 * that the intent targets GalleryActivity, builds that activity from it, then checks the footer
 * and the close button. The second hosts ContributionScreen directly with a fake photo source and
 * listener. It counts onBack calls to show that a swipe down triggers back once, and that a later
 * page change and recomposition do not trigger it again.
 */
package app.gallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.gallery.upload.PagerPhotoViewModel
import app.model.PhotoModel
import app.route.GalleryRoute
import com.lorravo.feature.gallery.presentation.GalleryActivity
import community.contribution.photo.ContributionPhotosSource
import community.contribution.photo.ContributionScreen
import community.contribution.photo.PhotoUploadListener
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pool's photos: the gallery route shows the photo pager (ContributionScreen) with its page footer; the bar's close button closes it. */
@RunWith(RobolectricTestRunner::class)
class GalleryRouteTest {
    /**
     * An empty rule starts no activity of its own; it finds the Compose content in the activities
     * the tests build themselves.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theGalleryShowsThePoolPhotoAndItsCloseButtonClosesIt() {
        val pool = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val photo = PhotoModel("http://127.0.0.1:1/p1.jpg", "http://127.0.0.1:1/p1o.jpg", "http://127.0.0.1:1/p1b.jpg", "http://127.0.0.1:1/p1t.jpg", 11L)
        // Arguments: pool id 42, name "Gare", the one photo, and start index 0.
        Navigator.from(pool).navigate(GalleryRoute, GalleryRoute.GalleryArgs(42L, "Gare", listOf(photo), 0), false)

        // Robolectric only records started activities; nextStartedActivity takes the latest
        // recorded intent.
        val started = shadowOf(pool).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, started.component!!.className)
        // The recorded intent is passed in, so the gallery receives the route's arguments.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, started).setup().get()
        // The footer reads page 1 of 1 for the single photo.
        compose.onNodeWithText("1/1").assertExists()
        val buttons = compose.onAllNodes(hasClickAction())
        // Close is taken as the last clickable node in tree order. If buttons are added or
        // reordered, this index will hit a different one.
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick()  // add photo, then close
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun aSwipeDownLeavesThePagerOnceThoughItRecomposes() {
        // Counts onBack calls from the listener.
        var backs = 0
        // Held as Compose state, so changing it recomposes ContributionScreen with a new page.
        val page = mutableStateOf(0)
        val source = object : ContributionPhotosSource {
            override val photos = listOf(PagerPhotoViewModel("http://127.0.0.1:1/p1.jpg"), PagerPhotoViewModel("http://127.0.0.1:1/p2.jpg"))
        }
        val listener = object : PhotoUploadListener {
            override fun uploadPhoto() {}
            override fun onBack() { backs++ }
            override fun onSubmitted() {}
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ContributionScreen(source, listener, page.value) }
        // The swipe runs from the vertical centre of the root down to its bottom edge.
        compose.onRoot().performTouchInput { swipeDown(startY = centerY, endY = bottom) }
        compose.waitForIdle()
        assertEquals(1, backs)

        // Page 1 forces a recomposition. backs must still be 1, so the earlier swipe may not fire
        // onBack a second time.
        page.value = 1
        compose.waitForIdle()
        assertEquals(1, backs)
    }
}
