package app.ui.components3

import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.text.TextResource
import app.theme.SchemeRoles

/** A button's icon, label, and its fill and label colours picked from the scheme. */
class ButtonViewModel(
    val icon: ComposeImage?,
    val backgroundColor: (SchemeRoles) -> Color,
    val contentColor: (SchemeRoles) -> Color,
    val text: TextResource,
)
