/*
 * Checks validator results: null means the input passes, and a failure is a message that is
 * resolved to text against the application context.
 */
package app.ui.field

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorTextTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun shortPasswordGetsTheMinimumLengthMessage() {
        // Seven characters fail and eight pass, so a length of exactly 8 is accepted.
        assertEquals("At least 8 characters", PasswordValidator.validate("1234567")!!.resolve(context))
        assertNull(PasswordValidator.validate("12345678"))
    }

    @Test
    fun pastedIbanWithALineBreakIsChecked() {
        // Spaces and a line break between the groups must not make the IBAN fail.
        assertNull(IbanValidator.validate("FR76 3000 6000\n0112 3456 7890 189"))
    }
}
