/*
 * Checks under Robolectric that AppTheme gives its content the light scheme by default and the
 * dark one when isDarkTheme is true. Two AppTheme blocks are composed side by side in one
 * setContent. Each inner read is stored in a local var during composition, and the asserts compare
 * those vars once the composition has settled.
 */
package app.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.details.ThemeBackgroundColor
import app.filters.ui.SearchHintColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun darkThemeGivesTheComponentsLightTextInsteadOfDark() {
        // Both vars start as Color.Unspecified, so an assert fails if its lambda never ran and the
        // var was never written.
        var light = Color.Unspecified
        var dark = Color.Unspecified
        compose.setContent {
            AppTheme { light = SearchHintColor.instance() }
            AppTheme(isDarkTheme = true) { dark = SearchHintColor.instance() }
        }
        // The reads happen during composition, so waiting for idle ensures both blocks have
        // composed before the vars are checked.
        compose.waitForIdle()
        assertEquals(LightColors.text.primary, light)
        assertEquals(darkText.primary, dark)
        // If both schemes used the same primary text colour, the two equality checks above could
        // pass without proving that the scheme changes.
        assertNotEquals(light, dark)
    }

    @Test
    fun screensReadingLocalAppThemeGetTheSchemeAppThemeProvides() {
        var light = Color.Unspecified
        var dark = Color.Unspecified
        compose.setContent {
            AppTheme { light = ThemeBackgroundColor() }
            AppTheme(isDarkTheme = true) { dark = ThemeBackgroundColor() }
        }
        compose.waitForIdle()
        assertEquals(LightBluePalette.colors.x100, light)
        assertEquals(darkGrayPalette.x100, dark)
    }
}
