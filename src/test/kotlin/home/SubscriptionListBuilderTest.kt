/*
 * Checks the items SubscriptionListBuilder makes from a list of offers and a user. One monthly
 * offer of 5 EUR is used. Signed out, the list has the Plus tile first and then the offer, which
 * shows its name and brand; both items are clickable. A user signed in with id 1 and no city gets
 * an empty list.
 */
package home

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.AmountModel
import app.offer.OfferDetailModel
import app.offer.OfferModel
import app.offer.OfferPricingModel
import app.session.UserSession
import app.session.signedInUser
import com.norvirio.android.R
import korlibs.time.DateTimeSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionListBuilderTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private val offer = OfferModel(
        3, "ion", "Ionity Passport", "Ionity", "https://img.example/ionity.png",
        OfferDetailModel("", emptyList(), OfferPricingModel(1, null, DateTimeSpan(months = 1), AmountModel("EUR", 5f), null), "", "", 0)
    )

    /**
     * Clears UserSession.userState after each test, so a user set in one test does not carry into
     * the next.
     */
    @After
    fun signOut() {
        UserSession.userState.value = null
    }

    @Test
    fun signedOutTheListOffersPlusThenEachNetwork() {
        val items = SubscriptionListBuilder(listOf(offer), null)

        assertEquals(2, items.size)
        assertEquals(context.getString(R.string.chargemap_plus), items[0].label.resolve(context))
        assertNotNull("no Plus yet: its tile subscribes", items[0].onClick)
        assertEquals("Ionity Passport", items[1].label.resolve(context))
        assertEquals("no subscription: the brand shows", "Ionity", items[1].label2.resolve(context))
        assertNotNull(items[1].onClick)
    }

    @Test
    fun aBusinessUnitUserGetsNoList() {
        // The builder then receives UserSession.getUser(), so the user reaches it through the
        // session rather than being passed in directly.
        UserSession.userLazy.value = signedInUser(1, null)

        assertTrue(SubscriptionListBuilder(listOf(offer), UserSession.getUser()).isEmpty())
    }
}
