/*
 * Drives pool 77 from its details screen to the actions sheet and on to the editor, checking at
 * each hop which activity was started and that pool 77 travels in the Navigator.ARGS extra. The
 * test reuses openDetails and settle from PoolDetailsRouteTest, so the session, the mock HTTP
 * client and the details activity all come from there. Under Robolectric a started activity is
 * only recorded, not run, so the test launches the sheet by hand from the captured intent.
 */
package com.lorravo.feature.pool.details.presentation

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest.Companion.openDetails
import com.lorravo.feature.pool.details.presentation.PoolDetailsRouteTest.Companion.settle
import com.lorravo.feature.pool.edit.presentation.EditActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.EditPoolRoute
import route.PoolDetailsRoute

/** From a pool's details, the actions button opens the pool's actions sheet, whose edit opens the station editor on that pool. */
@RunWith(RobolectricTestRunner::class)
class PoolActionsEditTest {
    /**
     * An empty compose rule is used because the activities are launched by scenarios or
     * Robolectric, not by the rule itself.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theActionsSheetOfThePoolEditsIt() {
        val details = openDetails(compose)
        // Settling after the tap lets the click's navigation run before the started intent is
        // read.
        compose.onNodeWithTag("chpDtlP-actions").performClick()
        settle(compose)
        lateinit var sheetIntent: Intent
        // nextStartedActivity pops the most recent recorded intent; the variable is lateinit
        // because only the onActivity lambda assigns it.
        details.onActivity { sheetIntent = shadowOf(it).nextStartedActivity }
        assertEquals(DetailsActionsBottomSheet::class.java.name, sheetIntent.component!!.className)
        // The id must be the 77 that openDetails serves, which shows the sheet was opened for this
        // pool.
        assertEquals(77L, sheetIntent.getParcelableExtra<PoolDetailsRoute.Args>(Navigator.ARGS)!!.pool.id)

        // Launching from the captured intent gives the sheet the same extras the details screen
        // put in it.
        val sheet = ActivityScenario.launch<DetailsActionsBottomSheet>(sheetIntent)
        settle(compose)
        compose.onNodeWithText("Edit").performClick()
        settle(compose)
        lateinit var editIntent: Intent
        sheet.onActivity { editIntent = shadowOf(it).nextStartedActivity }
        assertEquals(EditActivity::class.java.name, editIntent.component!!.className)
        // The editor receives EditPoolRoute.EvreRoArgs, and its poolId must still be 77 after
        // passing through the sheet.
        assertEquals(77L, editIntent.getParcelableExtra<EditPoolRoute.EvreRoArgs>(Navigator.ARGS)!!.poolId)
    }
}
