/*
 * Drives the recharge means details flow in Robolectric. It navigates with
 * RechargeMeanDetailsRoute from a bare activity and builds RechargeMeanDetailsActivity from the
 * recorded intent. It then reads the sheet through an empty Compose rule. Clicking the charges row
 * records an intent to ChargeListActivity. Clicking the technical information row leads to
 * TechnicalInformationsActivity, which is built and checked for its labels and the box's info
 * values. The main looper is idled after each build so the Compose content exists before it is
 * looked up.
 */
package app.lanrilia

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.model.LanriLiaInfoModel
import app.model.LanriLiaModel
import app.model.LanriLiaStatus
import app.model.LanriLiaType
import com.lorravo.feature.pass.charges.list.ChargeListActivity
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import com.lorravo.feature.pass.menu.presentation.rechargeMeans.technicalInformations.TechnicalInformationsActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import routes.ChargesRoute
import routes.RechargeMeanDetailsRoute

/**
 * A home charge box among the recharge means: its details route shows the charge box sheet with
 * its sections (charges, technical information, help); the charges row opens the
 * box's charges (a connected cable's list is 3), the technical information row the box's details.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeBoxSheetTest {
    /**
     * No activity of its own; it finds Compose content in the activities the test builds.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theChargeBoxSheetShowsItsSectionsAndOpensTheBoxCharges() {
        val account = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Box 5, a Cable type in Charging state. The info values set here are the ones the
        // technical information screen is expected to show at the end.
        val box = LanriLiaModel(5L, "Garage", LanriLiaType.Cable, LanriLiaStatus.Charging,
            LanriLiaInfoModel("LBL-5", "Vendor", null, "Model 1", "CP-1", "LL-1", "1.0"))
        Navigator.from(account).navigate(RechargeMeanDetailsRoute.route, RechargeMeanDetailsRoute.Args(box), false)

        val details = Robolectric.buildActivity(RechargeMeanDetailsActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        // Runs pending main-thread work so the sheet is composed before the text lookups.
        ShadowLooper.idleMainLooper()
        compose.onNodeWithText("Technical information").assertExists()
        compose.onNodeWithText("Need help with your charge box? Contact our support.").assertExists()
        // The row may lie outside the visible part of the sheet, so it is scrolled into view
        // before the click.
        compose.onNodeWithText("Charge history").performScrollTo().performClick()

        val charges = shadowOf(details).nextStartedActivity
        assertEquals(ChargeListActivity::class.java.name, charges.component!!.className)
        // A null from getParcelableExtra also fails here, since it is compared with 3.
        assertEquals(3, charges.getParcelableExtra<ChargesRoute.Args>(Navigator.ARGS)?.chargeId)

        // onNodeWithText needs exactly one match on the details screen at this point.
        compose.onNodeWithText("Technical information").performScrollTo().performClick()
        // The activity is kept only for its content; its checks go through the Compose rule.
        Robolectric.buildActivity(TechnicalInformationsActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        // Element 0 is taken because a text may match more than one node, and onNodeWithText would
        // fail on several matches.
        listOf("Identifier", "LBL-5", "Manufacturer", "Vendor", "Model 1", "LL-1", "CP-1", "Firmware version", "1.0").forEach { compose.onAllNodesWithText(it)[0].assertExists() }
    }
}
