package app.compose.image

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Compose-based Image Representation
**/


/***********************************************************************************************************************
 * Compose Image Class
 * Creating the Implementation Contract
***********************************************************************************************************************/
sealed interface ComposeImage : Parcelable {
    /**
     * @returns a Tinted Variant
     */
    @Composable
    fun withTint(color: @Composable () -> Color): ComposeImage


    /**************************************************************************************************************
     * Convert to Painter
     ***************************************************************************************************************/
    @Composable
    fun toPainter(): Painter
}
