/*
 * Holds the fake server answers shared by the charge tests, and a test that walks from the charge
 * list to one charge's details. The list is opened with the charges route's started intent, and
 * its view model is read after idling. The detail activity is then built from the intent the list
 * starts when a charge is selected.
 */
package account

import androidx.activity.ComponentActivity
import app.session.signedInUser
import community.FakeServer
import community.idle
import community.open
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.ChargesRoute
import app.dialogs.BaseActivity
import app.charge.PublicChargeDetailsModel
import app.charge.details.ChargeStatusViewModel
import com.lorravo.feature.pass.charges.detail.controller.ChargeDetailActivity
import app.login.ui.ChargesViewModel
import app.timezone.OffsetFormatter
import testing.ComposeNodes

/** The charge lists' answers: one public charge at Gare Part-Dieu in Lyon (21.5 kWh, 9.80 €), no other charge. */
val PUBLIC_CHARGE_ONLY = mapOf(
    "/public-charges" to """{"items":[{"date":"2026-12-14","charges":[{"uid":"c-1","user_id":7,"pool":{"name":"Gare Part-Dieu","city":"Lyon"},"start_date":"2026-12-14T09:00:00+00:00",
        "end_date":"2026-12-14T10:00:00+00:00","duration":60,"energy":21500,"amount":9.8,"chargemap_pass_serial":"PASS-1","is_suspicious":false}]}]}""",
    "/private-charges" to """{"items":[]}""", "/domestic-charges" to """{"items":[]}""", "/connected-cable-charges" to """{"items":[]}""",
)

/** Charges: the public, company and domestic lists the server returns; a charge opens its details. */
@RunWith(RobolectricTestRunner::class)
class ChargesTest {
    private val server = FakeServer(PUBLIC_CHARGE_ONLY).install()

    @Test
    fun aChargeOfTheListOpensItsDetails() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(ChargesRoute.route, ChargesRoute.Args(0), false)
        // The list activity class is loaded by name and opened with the intent that the navigation
        // started.
        val list = open(Class.forName("com.lorravo.feature.pass.charges.list.ChargeListActivity") as Class<ComponentActivity>, shadowOf(host).nextStartedActivity)
        idle()
        val page = (list as BaseActivity).presenter() as ChargesViewModel
        val charges = page.listVM.publicChargeListVM.uiState.charges.value
        // Charges are grouped under titled sections; the one public charge gives a single section
        // holding a single row.
        assertEquals(listOf("December 2026"), charges.map { it.title })
        val charge = charges.single().charges.single() as PublicChargeDetailsModel
        assertEquals("Gare Part-Dieu" to "PASS-1", charge.locationName to charge.passSerial)
        assertEquals(emptyList<Any>(), page.listVM.privateChargeListVM.uiState.charges.value)
        // Four calls, matching the four list paths the fake server answers.
        assertEquals(4, server.calls.size)  // public, company (private, connected cable) and domestic lists

        // Selecting through the page listener makes the list start the detail activity, which is
        // built from the list's next started intent.
        page.listener.onChargeSelected(charge)
        val details = Robolectric.buildActivity(ChargeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals(charge, (details.presenter() as ChargeStatusViewModel).charge)
        val texts = ComposeNodes.texts(details)
        // The end time, formatted in the charge's own timezone, must appear among the screen's
        // texts.
        assertTrue(texts.toString(), OffsetFormatter.formatOffset(charge.timezone, charge.end.unixMillis) in texts)  // its end, not its start
    }
}
