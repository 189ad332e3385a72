package com.lorravo.feature.ads

import ad.view.AdViewModel
import androidx.activity.ComponentActivity
import app.route.AdDialogRoute
import com.lorravo.feature.ads.dialog.presentation.AdDialog
import nativeads.NativeAd
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A loaded map ad: opened as home.dialogs.AdDialogListener opens it, the ad dialog shows
 * AdScreen.AdContent, whose ad view binds the ad; the ads stand-in loads nothing and reports a
 * failure (onAdFailed), so the dialog closes once its exit animation has run.
 */
@RunWith(RobolectricTestRunner::class)
class AdDialogRouteTest {
    @Test
    fun aLoadedAdOpensTheAdDialogWhichClosesWhenTheAdViewFails() {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ad = object : NativeAd() { override val mediaContent = null }
        Navigator.from(home).showDialog(AdDialogRoute, null, AdViewModel("map-ad-unit", ad), false)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(AdDialog::class.java.name, started.component!!.className)
        val dialog = Robolectric.buildActivity(AdDialog::class.java, started).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)  // composition binds the ad; then the exit animation
        assertTrue(dialog.isFinishing)
    }
}
