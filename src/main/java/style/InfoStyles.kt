package style

import app.compose.image.ResourceIllustration
import app.dialog2.ButtonsAlignment
import app.dialog2.ContentAlignment
import com.norvirio.android.R

/** The look of the Plus info dialogs: the Plus icon, text from the start, buttons in a line. */
val InfoImage = ResourceIllustration(R.drawable.design_ic_plus)
val InfoLayout = ContentAlignment.START
val InfoTheme = ButtonsAlignment.LINE
