package account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenPoolModel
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

/**
 * The pass page lists the user's remote charges in progress (the first commit's ChargesHistory over the pass view
 * model's rows): the pool's name and the time the charge has run; a tap on a row opens that charge's screen.
 */
@RunWith(RobolectricTestRunner::class)
class PassChargesInProgressTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf(
        "/token" to """{"oauth2_access_token":"anonymous","date_expired":"2099-01-01T00:00:00+00:00"}""",
        "/users/7/chargeboxes" to """{"items":[]}""",
    )).install()

    @Test
    fun aChargeInProgressShowsOnThePassPageAndOpensItsScreen() {
        val started = System.currentTimeMillis() - 65 * 60_000.0
        val charge = TelreFenChargingModel("s-9", 3, null, TelreFenPoolModel(77, "Gare Part-Dieu", "Lyon", true, false), started, 22.0, started, started)
        val pass = CurrentPassModel(Pass.PassIssuer.Chargemap, 3, PassState.Activated, null, 4271, 2026, 1, TeslaLinkState.DISABLED)
        UserSession.userPass.value = UserPassModel(pass, AmountModel("EUR", 0f), emptyList())
        server.signIn(signedInUser(7, "Lyon").copy(businessUnitName = null, pass = pass, remoteCharges = listOf(charge)))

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
        assertTrue(pageTexts().toString(), pageTexts().any { it.startsWith("1: 5:") })  // running for 1 h 05 (the clock style)

        generateSequence(page().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Gare Part-Dieu" } }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals("s-9", opened.getParcelableExtra<TelreFenRoute.TelreFenArgs>(Navigator.ARGS)?.sessionId)
        UserSession.userPass.value = null
        UserSession.userLazy.value = null
    }
}
