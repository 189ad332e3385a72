package com.norvirio.android

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorravo.feature.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** The start: App from the manifest, then the launcher activity, then what it opens, as the system would. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theLauncherOpensTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(App::class.java, app.javaClass)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        repeat(5) {
            if (intent == null || shown is HomeActivity) return@repeat
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val next = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
            shown = next
            intent = Shadows.shadowOf(next).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java, shown?.javaClass)
    }
}
