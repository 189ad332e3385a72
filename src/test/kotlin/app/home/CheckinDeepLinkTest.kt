package app.home

import android.content.Intent
import android.net.Uri
import app.session.UserSession
import app.session.signedInUser
import checkin.CheckinReferrer
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity
import com.lorravo.feature.home.presentation.HomeActivity
import community.FakeServer
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.FeedbackRoute

/** A deep link to the check-in form, opened on the home screen, opens the form for the signed-in user with the deep link as referrer. */
@RunWith(RobolectricTestRunner::class)
class CheckinDeepLinkTest {
    private val server = FakeServer(emptyMap()).install()

    @Test
    fun theCheckinDeepLinkOpensTheFormForTheSignedInUser() {
        server.signIn(signedInUser(7, "Lyon"))
        val home = open(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/feedback")))
        val form = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == BelnoTiaActivity::class.java.name }
        val args = form.getParcelableExtra<FeedbackRoute.Args>(Navigator.ARGS)!!
        assertEquals(7L, args.origin.id)
        assertNull(args.pool)
        assertEquals(CheckinReferrer.Deeplink, args.referrer)
        UserSession.userLazy.value = null
    }
}
