/*
 * Opens the charges route from a bare host activity and launches the started screen in a scenario.
 * It then checks, by text, that the one public charge row shows its city, energy and price.
 */
package account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.session.UserSession
import app.session.signedInUser
import community.FakeServer
import navigation.Navigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ChargesRoute

/** The charges page's rows: a public charge from the server shows its place, energy and price through the charge row model (ChargeLineDetailModel). */
@RunWith(RobolectricTestRunner::class)
class ChargeRowsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = FakeServer(PUBLIC_CHARGE_ONLY).install()

    @Test
    fun aPublicChargeRowShowsItsEnergyAndPrice() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ChargesRoute.route, ChargesRoute.Args(0), false)
        ActivityScenario.launch<ComponentActivity>(shadowOf(host).nextStartedActivity)
        // The list loads asynchronously, so the test waits up to five seconds for the place name
        // before reading any other text.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Gare Part-Dieu")).fetchSemanticsNodes().isNotEmpty() }
        // single() fails unless exactly one node shows each text. The energy 21500 in the data
        // appears as 21.5 kWh, with a narrow no-break space.
        for (text in listOf("Lyon", "21.5\u202FkWh", "9.80 €")) compose.onAllNodes(hasText(text)).fetchSemanticsNodes().single()
        UserSession.userLazy.value = null
    }
}
