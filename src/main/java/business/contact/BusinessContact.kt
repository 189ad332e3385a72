/*
 * Builds the business-contact status message from the given title. The formatted body text has its
 * email address drawn in the theme's link colour. The message also gets a fixed illustration, a
 * height of 260 and the caller's click callback.
 */
package business.contact

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import app.drawing.applyStyleToMatch
import app.extensions.formattedStringOf
import app.theme.LocalAppColors
import app.ui.StatusMessage
import app.compose.image.ResourceIllustration
import com.norvirio.android.R

fun Context.businessContactSheet(title:String,onMessageClick: ()->Unit)= StatusMessage(
    text = title,
    content = {
        formattedStringOf(R.string.charges_business_contact, "sales@company.example").applyStyleToMatch("sales@company.example",
            SpanStyle(color = LocalAppColors.current.link.color),
        )
    },
    image = ResourceIllustration(R.drawable.design_illustration_charge_under_tree),
    height = 260f,
    onMessageClick = onMessageClick
)
