package business.contact

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import app.drawing.applyStyleToMatch
import app.ui.StatusMessage
import app.compose.image.ResourceIllustration
import com.norvirio.android.R

/**
 * The address given as format argument must match the styled text exactly, or no link style is
 * applied.
 */
fun Context.businessContactSheet(title:String,onMessageClick: ()->Unit)= StatusMessage(
    text = title,
    content = {
        formattedString(R.string.charges_business_contact, arrayOf("sales@company.example")).applyStyleToMatch("sales@company.example",
            SpanStyle(color = LocalAppColors.current.link.color),
        )
    },
    style = ResourceIllustration(R.drawable.design_illustration_charge_under_tree),
    height = 260,
    onMessageClick = onMessageClick
)
