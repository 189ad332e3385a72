package account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.model.ArchiveDraft
import app.presentation.sheets.SupportSheetLauncher
import app.route.SupportRoute
import app.session.UserSession
import app.session.signedInUser
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet
import com.lorravo.core.presentation.dialogs.pickers.SupportCategoryPickerDialog
import community.FakeServer
import community.idle
import navigation.Navigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/**
 * The support sheet's category opens the category picker (the route App registers), which lists the help
 * center's themes; the category picked there, not the one the sheet was opened on, is the one its message is sent under.
 */
@RunWith(RobolectricTestRunner::class)
class SupportCategoryTest {
    private val server = FakeServer(mapOf(
        "/contact" to "{}",
        "/themes" to """[{"id":1,"icon":{"png":"p","svg":"s"},"title":"Charging","label":"Charging","tags":[]},
            {"id":2,"icon":{"png":"p","svg":"s"},"title":"Billing","label":"Billing","tags":[]}]""",
    )).install()

    @Test
    fun thePickedCategoryIsTheOneSent() {
        server.signIn(signedInUser(7, "Lyon"))
        // The sheet as the help center opens it, on its category
        val intent = SupportSheetLauncher(ApplicationProvider.getApplicationContext())
            .putExtra(Navigator.ARGS, SupportRoute.SupportArgs(ArchiveDraft(1, "p", "s", "Charging", "Charging", emptyList()), 1L))
        val sheet = Robolectric.buildActivity(SupportBottomSheet::class.java, intent).setup().get()

        sheet.onChangeCategory()  // the sheet's category
        val picker = Robolectric.buildActivity(SupportCategoryPickerDialog::class.java, shadowOf(sheet).nextStartedActivity).setup().get()
        idle()
        val billing = ComposeNodes.hostedNodes(picker.window.decorView).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Billing" } }
        generateSequence(billing) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        sheet.onMessageChange("My card is refused")
        sheet.send()
        idle()
        assertTrue(server.calls.toString(), server.calls.any { it.startsWith("POST /themes/2/contact") && "My card is refused" in it })
        UserSession.userLazy.value = null
    }
}
