/*
 * Installs a recording AnalyticsTracker as the only ListenerDispatcher listener before each test
 * and clears it after. Every event posted, reported or sent lands in logged, and each test expects
 * exactly one entry there.
 */
package analytics

import app.analytics.ErrorProvider
import app.analytics.ListenerDispatcher
import app.analytics.events.AddPlannerStepEvent
import app.analytics.events.OpenAppEvent
import app.analytics2.AnalyticsTracker
import errors.ErrorReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import time.Duration
import tracking.TrackedEvent

class AnalyticsTest {
    private val logged = mutableListOf<AnalyticsEvent>()

    @Before
    fun install() {
        ListenerDispatcher.listeners = listOf(object : AnalyticsTracker {
            override fun setLogging(enable: Boolean) {}
            override fun setUserProperty(property: AnalyticsEvent) {}
            override fun isEnabled() = true
            override fun applyLogging(enabled: Boolean) {}
            override fun logEvent(analytic: AnalyticsEvent) { logged += analytic }
            override fun reset() {}
            override fun stop() {}
        })
    }

    @After
    fun uninstall() {
        ListenerDispatcher.listeners = emptyList()
    }

    @Test
    fun theOpenAppEventTheStartPostsReachesTheInstalledTracker() {
        OpenAppEvent().post()
        val event = logged.single() as TrackedEvent
        assertEquals("Open App", event.name)
        assertEquals(emptyMap<String, Any>(), event.params)
    }

    @Test
    fun aReportedErrorReachesTheTrackerAndIsHandedBackToThrow() {
        val error = IllegalStateException("offline")
        // report hands back the same throwable it was given, so a caller can throw its result
        // directly.
        assertSame(error, ErrorReporter.report(error))
        assertSame(error, (logged.single() as ErrorProvider).error)
    }

    @Test
    fun aPlannerStepIsSentWithItsDurationInWholeSecondsAndItsBatteryAsAPercentage() {
        // 90.6 seconds must come out as 90, so the duration is cut to whole seconds rather than
        // rounded up; the 0.8 battery fraction must come out as 80.
        AddPlannerStepEvent(7L, Duration.fromSeconds(90.6), 0.8f, false).send()
        val params = (logged.single() as TrackedEvent).params
        assertEquals(90, params["Duration"])
        assertEquals(80, params["Battery Level"])
    }
}
