package account

import community.FakeServer
import community.idle
import community.open

import androidx.activity.ComponentActivity
import app.model.CountryModel
import app.model.Duration
import app.session.signedInUser
import app.user.routes.AccountEditRoute
import com.lorravo.feature.user.account.presentation.UserAccountActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Account: the profile form (the account edit route) refuses a missing required field, then sends the fields entered and closes. */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    private val server = FakeServer(mapOf("/v2/users/7.json" to "{}")).install()

    @Test
    fun theProfileIsSavedWithTheFieldsEntered() {
        server.signIn(signedInUser(7, "Lyon"))
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Navigator.from(host).navigate(AccountEditRoute.route)
        val form = open(UserAccountActivity::class.java, shadowOf(host).nextStartedActivity)
        form.onFirstNameChange("Ada")
        form.onLastNameChange("Lovelace")
        form.onTownChange("Grenoble")
        form.onSaveClick()  // no gender picked yet: required
        idle()
        assertFalse(form.presenter.gender.value.isValid())
        assertEquals(emptyList<String>(), server.calls)

        form.presenter.genderCode.value = Duration.Female  // as the gender picker's listener sets it
        form.presenter.nationality.value = CountryModel(75, "France", "FR", null, "+33")
        form.onSaveClick()
        idle()
        val sent = server.calls.single()
        assertTrue(sent, sent.startsWith("PUT /v2/users/7.json"))
        listOf("\"first_name\": \"Ada\"", "\"last_name\": \"Lovelace\"", "\"user_gender_id\": 2", "\"city\": \"Grenoble\"", "\"country_id\": 75").forEach { assertTrue(sent, it in sent) }
        assertTrue(form.isFinishing)  // saved: the form closes
    }
}
