package account

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.model.AmountModel
import app.model.CurrentPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import app.model.UserPassModel
import app.notifications.NotificationsFragment
import app.route.TelreFenRoute
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import com.norvirio.android.R
import community.FakeServer
import community.idle
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The pass page lists the user's remote charges in progress (ChargesHistory over the pass view
 * model's rows), as the home screen fetches them again when it comes back: the pool's name and the time the charge
 * has run; a tap on a row opens that charge's screen.
 */
@RunWith(RobolectricTestRunner::class)
class PassChargesInProgressTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    /** The charge started 65 minutes ago, as the server dates it. */
    private val started = OffsetDateTime.now(ZoneOffset.UTC).minusMinutes(65).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))

    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/users/7/chargeboxes" to """{"items":[]}""",
        "/users/7/sessions" to """[{"uid":"s-9","pass_id":3,"pool_id":77,"pool_name":"Gare Part-Dieu","pool_address_city":"Lyon","date_created":"$started",
            "start_date":"$started","power":22000,"status":"CHARGE_PROCESSING","is_remote_charge_available":true}]""",
    )).install()

    @Test
    fun aChargeInProgressShowsOnThePassPageAndOpensItsScreen() {
        val pass = CurrentPassModel(Pass.PassIssuer.Chargemap, 3, PassState.Activated, null, 4271, 2026, 1, TeslaLinkState.DISABLED)
        UserSession.userPass.value = UserPassModel(pass, AmountModel("EUR", 0f), emptyList())
        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null, pass = pass))

        // Back on the home screen (the app left and shown again), the user's charges in progress are fetched again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("GET /users/7/sessions") })

        // The Pass tab's pass card opens the pass page
        compose.onNodeWithTag("hp-ft-pass").performClick()
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        compose.waitForIdle()
        val tab = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer1) as NotificationsFragment
        (tab.presenter() as app.notifications.PassFeatureViewModel).items.value.first { it.title.resId == R.string.pass_name }.onClick()
        idle()
        val details = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup().get()
        idle()

        fun page() = ComposeNodes.hostedNodes(details.window.decorView).also { compose.waitForIdle() }
        fun pageTexts() = page().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(pageTexts().toString(), "Gare Part-Dieu" in pageTexts())
        assertTrue(pageTexts().toString(), pageTexts().any { it.startsWith("1:5:") })  // running for 1 h 05 (the clock style)

        generateSequence(page().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Gare Part-Dieu" } }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals("s-9", opened.getParcelableExtra<TelreFenRoute.TelreFenArgs>(Navigator.ARGS)?.sessionId)
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
    }
}
