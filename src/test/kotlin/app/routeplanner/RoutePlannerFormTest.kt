package app.routeplanner

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import app.model.AdvancedRouteSettings
import app.route.navigation.FormSettingsDestination
import com.lorravo.feature.route.planner.presentation.form.settings.FormSettingsActivity
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The route planner's form and its settings, opened through the routes App.onCreate registers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoutePlannerFormTest {
    private fun drawn(activity: android.app.Activity) {
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun theFormSettingsShowAndReportTheirValuesWhenSaved() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var submitted: AdvancedRouteSettings? = null
        Navigator.from(activity).navigateForResult(FormSettingsDestination.DESTINATION, object : FormSettingsDestination.FormSettingsListener {
            override fun onFormSubmitted(settings: AdvancedRouteSettings) { submitted = settings }
        })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FormSettingsActivity::class.java.name, started.component!!.className)
        val settings = Robolectric.buildActivity(FormSettingsActivity::class.java, started).setup().get()
        drawn(settings)
        settings.setLimitedEnabled(true)
        ShadowLooper.idleMainLooper()
        settings.onConfirm()
        assertEquals(true, submitted!!.general.avoidTolls)
    }
}
