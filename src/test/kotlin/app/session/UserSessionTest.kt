/*
 * Checks the shared UserSession state through its several accessors, and checks that the user
 * model survives being written to a Parcel and read back. signedInUser builds the user with a
 * given id and city and is shared with the route planner tests. Each test ends by clearing the
 * user state, so no signed-in user carries over to the next test.
 */
package app.session

import android.app.Application
import android.os.Parcel
import app.model.AdsModel
import app.model.AuthenticatedUserModel
import app.model.UserFeaturesModel
import app.model.UserSettingsModel
import app.model.UserSubscriptionsModel
import app.result.DistanceUnit
import app.result.SpeedUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in user of the business unit "Fleet", as LoginUC stores one. */
fun signedInUser(id: Long, city: String?) = AuthenticatedUserModel(
    id, "driver@example.org", "key", false, "", city, null, null, null, "driver", null, null, null,
    true, null, null, null,
    UserFeaturesModel(
        AdsModel(), false, "1.0", 100, false, false, false, false, false, false, emptyList(),
        false, false, false, false, false, false
    ),
    UserSubscriptionsModel(false, emptyList()),
    UserSettingsModel(DistanceUnit.Meter, SpeedUnit.Kilometers),
    emptyList(), emptyList(), emptyList(), emptyList(), null, null, emptyList(), "Fleet"
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest {

    @After
    fun signOut() {
        // UserSession is shared across tests, so the user is cleared after each one.
        UserSession.userState.value = null
    }

    @Test
    fun keepsTheSignedInUserUntilSignOut() {
        // LoginUC stores the user this way; the screens read it back through the other names.
        UserSession.userLazy.value = signedInUser(42, "Lyon")
        assertEquals(42L, UserSession.getUserId())
        assertEquals("driver", UserSession.user.value?.username)
        assertEquals(42L, UserSession.currentUser()?.id)

        // Clearing the user through userLazy also empties getUser and getUserId, which shows the
        // accessors read the same state.
        UserSession.userLazy.value = null
        assertNull(UserSession.getUser())
        assertNull(UserSession.getUserId())
    }

    @Test
    fun theUserSurvivesAParcel() {
        val user = signedInUser(7, null)
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // The parcel must be rewound to the start before it is read back.
        parcel.setDataPosition(0)
        // The rebuilt user must equal the original, field by field, through the model's equals.
        assertEquals(user, AuthenticatedUserModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
