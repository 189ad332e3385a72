/*
 * Checks that postTypedEvent delivers an event only to collectors registered for the target class.
 * A hand-made LifecycleOwner is moved to RESUMED so its collector is active. After each post the
 * main looper is idled, so queued deliveries run before the asserts.
 */
package app.util.helpers

import analytics.AnalyticsEvent
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBusTest {
    class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    class OtherScreen

    class Ping : AnalyticsEvent()

    @Test
    fun anEventPostedToAScreenReachesOnlyThatScreensCollector() {
        /**
         * Resumed before collecting starts, so the collector is already active when events are
         * posted.
         */
        val screen = Screen().apply { registry.currentState = Lifecycle.State.RESUMED }
        val received = mutableListOf<Ping>()
        screen.collectForViewModel(Ping::class) { received += it }

        /**
         * Posted to OtherScreen, which has no collector, so nothing may reach Screen's list.
         */
        OtherScreen::class.postTypedEvent(Ping())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, received.size)

        val ping = Ping()
        /**
         * The reified overload targets Screen; the list must then hold this exact instance and
         * nothing else.
         */
        ping.postTypedEvent<Screen>()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ping), received)
    }
}
