/*
 * Checks under Robolectric that a FormatText given another Text as an argument resolves that
 * argument first, so one formatted resource string can nest inside another.
 */
package text

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norvirio.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatTextTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun textArgumentsResolveBeforeTheOuterResource() {
        val intro = FormatText(R.string.subscription_delay_price, "€1", "1 month")
        // The intro resolves to "€1 for 1 month" and fills the first slot of the period price,
        // which gives the expected string.
        val pricing = FormatText(R.string.subscription_period_price, intro, "€9.99", StringText("month"))
        assertEquals("€1 for 1 month, then €9.99 / month", pricing.resolve(context))
    }
}
