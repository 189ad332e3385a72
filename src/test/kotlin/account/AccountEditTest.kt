package account

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.model.CountryModel
import app.session.UserSession
import app.session.signedInUser
import app.tags.AccountField
import app.testing.TestTag
import com.lorravo.feature.home.presentation.HomeActivity
import com.lorravo.feature.user.account.presentation.UserAccountActivity
import community.FakeServer
import community.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.ComposeNodes

/** The Account tab's personal information row opens the profile form, shown and composed. */
fun openTheAccountForm(compose: AndroidComposeTestRule<ActivityScenarioRule<HomeActivity>, HomeActivity>): UserAccountActivity {
    compose.onNodeWithTag("hp-ft-account").performClick()
    repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    compose.onNodeWithTag(TestTag.PERSONAL_INFO.tag).performClick()
    val opened = generateSequence { shadowOf(compose.activity).nextStartedActivity }.first { it.component?.className == UserAccountActivity::class.java.name }
    return Robolectric.buildActivity(UserAccountActivity::class.java, opened).setup().get()
}

/** Clicks [node], or the nearest clickable node that holds it. */
fun clickOn(node: SemanticsNode) = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
    .config[SemanticsActions.OnClick].action!!.invoke()

/** Opens the screen [from] started, composed. */
@Suppress("UNCHECKED_CAST")
fun openStarted(from: Activity): Activity = shadowOf(from).nextStartedActivity.let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }

/**
 * Account: the profile form (the Account tab's personal information) refuses a missing gender; Gender opens the
 * gender picker, and Save then sends the gender picked with the fields entered, and closes.
 */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    @get:Rule val compose = createAndroidComposeRule<HomeActivity>()

    private val server = FakeServer(mapOf("/v2/users/7.json" to "{}")).install()

    /** The toolbar's save button: the last clickable node that shows no text and has no tag (after the close button). */
    private fun save(form: Activity) = clickOn(ComposeNodes.nodes(form).last { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.TestTag) == null &&
            generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().none { SemanticsProperties.Text in it.config }
    })

    @Test
    fun theGenderPickedIsSentWithTheFieldsEntered() {
        server.signIn(signedInUser(7, "Lyon").copy(country = CountryModel(75, "France", "FR", null, "+33")))
        val form = openTheAccountForm(compose)
        ComposeNodes.type(form, AccountField.NAME.tag, "Ada")
        ComposeNodes.type(form, AccountField.SURNAME.tag, "Lovelace")
        ComposeNodes.type(form, AccountField.TOWN.tag, "Grenoble")
        save(form)  // no gender picked yet: required
        idle()
        assertTrue(server.calls.toString(), server.calls.none { "/users/" in it })

        ComposeNodes.click(form, AccountField.GENDER.tag)
        val picker = openStarted(form)
        idle()  // the dialog's slide-in ends
        ShadowChoreographer.setPaused(false)  // the compose rule lets the frames run
        compose.onNodeWithText("Male").assertExists()
        compose.onNodeWithText("Female").performSemanticsAction(SemanticsActions.OnClick)
        idle()
        assertTrue(picker.isFinishing)

        save(form)
        idle()
        val sent = server.calls.single { "/users/" in it }
        assertTrue(sent, sent.startsWith("PUT /v2/users/7.json"))
        listOf("\"first_name\": \"Ada\"", "\"last_name\": \"Lovelace\"", "\"user_gender_id\": 2", "\"city\": \"Grenoble\"", "\"country_id\": 75").forEach { assertTrue(sent, it in sent) }
        assertTrue(form.isFinishing)  // saved: the form closes
        UserSession.userLazy.value = null
    }
}
