/*
 * Checks that invoking UiControllerCallback calls its controller's onSubmitted exactly once and
 * onBack not at all, counting both calls through an anonymous SheetController.
 */
package app.planner

import org.junit.Assert.assertEquals
import org.junit.Test

class UiControllerCallbackTest {
    @Test
    fun invokingTheCallbackSubmitsTheControllerOnce() {
        var submitted = 0
        var backs = 0
        val controller = object : SheetController {
            override fun onBack() { backs++ }
            override fun onSubmitted() { submitted++ }
        }
        UiControllerCallback(controller).invoke()
        assertEquals(1, submitted)
        assertEquals(0, backs)
    }
}
