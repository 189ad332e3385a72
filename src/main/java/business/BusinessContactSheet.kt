package business

import android.content.Context
import app.charges2.BusinessContactText
import app.compose.image.ResourceIllustration
import app.ui.StatusMessage
import com.norvirio.android.R

/** The empty state of a business user's list: [text], then the sales contact line; a tap runs [onClick]. */
fun businessContactSheet(context: Context, text: String, onClick: () -> Unit) = StatusMessage(
    text = text,
    content = { BusinessContactText() },
    image = ResourceIllustration(R.drawable.design_illustration_charge_under_tree),
    height = 260f,
    onMessageClick = onClick,
)
