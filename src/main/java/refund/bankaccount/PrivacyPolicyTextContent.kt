/*
 * Builds the consent label used by the bank-account switch. The conditions string receives the
 * privacy-policy phrase as its format argument, and then that same phrase is coloured with the
 * theme's primary accent colour through TextStyles.applyStyleToMatch.
 */
package refund.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.TextStyles
import app.theme.LocalColorScheme
import com.norvirio.android.R

@Composable
fun PrivacyPolicyTextContent(): AnnotatedString {
    return TextStyles.applyStyleToMatch(
        stringResource(
            R.string.read_accept_data_chargemap_conditions,
            stringResource(R.string.generic_privacy_policy)
        ),
        stringResource(R.string.generic_privacy_policy),
        SpanStyle(color = LocalColorScheme.current.accent.primary),
    )
}
