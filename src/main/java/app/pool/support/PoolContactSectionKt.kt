/*
 * Draws a network contact card: an uppercase heading, then a surface with up to four rows for
 * name, phone, website and email, in that order. Each row appears only when its field is non-null,
 * and it reads as a label followed by the value in the secondary text color. The phone, website
 * and email rows are clickable and pass the whole ContactDetails to the matching PoolSheetListener
 * method. The name row has no click handler.
 */
package app.pool.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.contact.ContactDetails
import app.core2.AppGlobals
import app.drawing.TextStyles
import app.pool.sheet.PoolSheetListener
import text.StatusCodes as Strings
import app.theme.LocalColorScheme
import app.ui.clickableItem
import app.ui2.TextSizes
import app.ui2.Typography
import java.util.Locale
import com.norvirio.android.R

@Composable
fun showContactSection(viewModel: ContactDetails, listener: PoolSheetListener) {
    // Locale.ROOT makes the uppercasing the same under every device locale, without
    // language-specific case rules.
    val labelText = stringResource(R.string.network_info_title).uppercase(Locale.ROOT)
    // There is no bottom padding here; the surface's 16.dp padding gives the gap below the
    // heading.
    Text(
        text = labelText,
        modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
        style = TextStyle(
            fontSize = TextSizes.caption,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            fontFamily = Typography.interFamily
        ).copy(color = LocalColorScheme.current.textColors.secondary)
    )
    ContentSurface(Modifier.padding(16.dp)) {
        Column {
            // Each entry is "<label> <value>", the value drawn in the secondary text color.
            val name = viewModel.name
            val nameText = if (name == null) {
                null
            } else {
                // The label uses the plural resource with a count of 1, so the singular form is
                // shown. An empty name is not null, so it still yields a row holding only the
                // label and a space.
                TextStyles.toAnnotatedText(
                    Strings.plural(AppGlobals.context(), R.plurals.vellevik_networks_title, 1)
                ) + TextStyles.styledText(
                    " $name",
                    SpanStyle(color = LocalColorScheme.current.textColors.secondary)
                )
            }
            if (nameText != null) {
                Text(
                    text = nameText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    style = TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily
                    ).copy(color = LocalColorScheme.current.textColors.primary)
                )
            }
            val phone = viewModel.phone
            val phoneText = if (phone == null) {
                null
            } else {
                // Label and value are joined as annotated strings, so only the value span carries
                // the secondary color while the Text style colors the label primary.
                TextStyles.toAnnotatedText(
                    Strings.string(AppGlobals.context(), R.string.pool_detail_phone)
                ) + TextStyles.styledText(
                    " $phone",
                    SpanStyle(color = LocalColorScheme.current.textColors.secondary)
                )
            }
            if (phoneText != null && phone != null) {
                // A divider goes above a row only when some earlier row exists, so the card never
                // starts with one; the checks test the fields, not the built texts.
                if (name != null) {
                    // startIndent of 16.dp lines the divider up with the rows' 16.dp text padding.
                    Divider(color = LocalColorScheme.current.lineColors.regular, startIndent = 16.dp)
                }
                Text(
                    text = phoneText,
                    modifier = Modifier.fillMaxWidth().clickableItem {
                        listener.onPhoneClick(viewModel)
                    }.padding(16.dp),
                    style = TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily
                    ).copy(color = LocalColorScheme.current.textColors.primary)
                )
            }
            val website = viewModel.website
            val websiteText = if (website == null) {
                null
            } else {
                TextStyles.toAnnotatedText(
                    Strings.string(AppGlobals.context(), R.string.fields_user_website_placeholder)
                ) + TextStyles.styledText(
                    " $website",
                    SpanStyle(color = LocalColorScheme.current.textColors.secondary)
                )
            }
            if (websiteText != null && website != null) {
                // Example: with only phone and website set, the phone row gets no divider and the
                // website row gets one, because phone is non-null.
                if (name != null || phone != null) {
                    Divider(color = LocalColorScheme.current.lineColors.regular, startIndent = 16.dp)
                }
                Text(
                    text = websiteText,
                    modifier = Modifier.fillMaxWidth().clickableItem {
                        listener.onWebsiteClick(viewModel)
                    }.padding(16.dp),
                    style = TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily
                    ).copy(color = LocalColorScheme.current.textColors.primary)
                )
            }
            val email = viewModel.email
            val emailText = if (email == null) {
                null
            } else {
                // Like the name label, the email label is the singular form of a plural resource.
                TextStyles.toAnnotatedText(
                    Strings.plural(AppGlobals.context(), R.plurals.generic_email, 1)
                ) + TextStyles.styledText(
                    " $email",
                    SpanStyle(color = LocalColorScheme.current.textColors.secondary)
                )
            }
            if (emailText != null && email != null) {
                // Any of the three earlier fields being non-null puts a divider above the email;
                // with all three null the email row stands alone without one.
                if (name != null || phone != null || website != null) {
                    Divider(color = LocalColorScheme.current.lineColors.regular, startIndent = 16.dp)
                }
                Text(
                    text = emailText,
                    modifier = Modifier.fillMaxWidth().clickableItem {
                        listener.onEmailClick(viewModel)
                    }.padding(16.dp),
                    style = TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily
                    ).copy(color = LocalColorScheme.current.textColors.primary)
                )
            }
        }
    }
}
