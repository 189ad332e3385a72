/*
 * Checks that each LogWriter.log call adds three entries at the front of the shared log flow, in
 * the order separator, time stamp, text, so the newest call comes first.
 */
package app.session

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogWriterTest {

    @Test
    fun realtimeLogPutsTheNewestEntryFirstWithItsSeparatorAndTime() {
        // RealtimeManager logs each websocket event this way.
        LogWriter.log("WS PING")
        LogWriter.log("ON DISCONNECT")
        val lines = LogWriter.logFlow.value.map { it.text }

        assertTrue(lines[0].startsWith("-----"))
        // The time has the form hours:minutes:seconds.milliseconds, for example 09:05:03.017.
        assertTrue(lines[1], Regex("""\d\d:\d\d:\d\d\.\d{3}""").matches(lines[1]))
        // The last call fills indices 0 to 2, so the first call's text sits at index 5, after its
        // separator at 3 and its time at 4.
        assertEquals("ON DISCONNECT", lines[2])
        assertEquals("WS PING", lines[5])
    }
}
