/*
 * Checks that AutoSizeText chooses a font size inside its FontSizeRange that fits its width and
 * line limit. The size is read back from the text layout that was actually produced. Native
 * graphics mode makes Robolectric measure real glyph widths, and the widths decide which size is
 * chosen.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoSizeTextTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Calls the displayed node's GetTextLayoutResult semantics action to fill a list with its
     * layout, then reads the font size from that layout's input style. single() fails if the node
     * reports no layout or more than one.
     */
    private fun shownFontSize(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText(text).assertIsDisplayed()
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.fontSize.value
    }

    @Test
    fun shortTextKeepsTheLargestSize() {
        // At 200 dp, two characters fit at the top of the range, so 20 sp is kept.
        compose.setContent { AutoSizeText("Go", FontSizeRange(10.sp, 20.sp), Modifier.width(200.dp), maxLines = 1) }
        assertEquals(20f, shownFontSize("Go"))
    }

    @Test
    fun textTooLongShrinksDownToTheMinimum() {
        val text = "A charging pool with a very long name that never fits"
        // At 60 dp on one line, the long text is expected to bottom out at 10 sp, the range's
        // minimum, and go no lower.
        compose.setContent { AutoSizeText(text, FontSizeRange(10.sp, 20.sp), Modifier.width(60.dp), maxLines = 1) }
        assertEquals(10f, shownFontSize(text))
    }
}
