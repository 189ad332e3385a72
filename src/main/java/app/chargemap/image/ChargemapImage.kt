package app.chargemap.image

import androidx.activity.q_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.Icons
import e2.f_2
import n0.i1_2

data class ChargemapImage(
    val drawable: Int,
    val tint: Color? = null,
    val isFullImage: Boolean = false,
    val contentDescription: String = ""
) {

    @Composable
    fun Content(modifier: Modifier = Modifier) {

        // Full images fill the available width and keep a 4:3 ratio; other images are a fixed 40dp
        // square.
        val modifierFillSquare = if (isFullImage)
            i1_2.b(q_2.h(h_2.c(modifier, 1.0f), 4, 3), Icons.iconMedium())
        else
            h_2.m(modifier, 40.dp)

        val imagePainter = painterResource(id = drawable)

        // A null tint draws the drawable with its own colors.
        val colorFilterTint = if (tint != null)
            ColorFilter.tint(tint)
        else
            null

        Image(
            imagePainter,
            contentDescription,
            modifierFillSquare,
            contentScale = f_2.a_2.b,
            colorFilter = colorFilterTint
        )
    }

    companion object
}
