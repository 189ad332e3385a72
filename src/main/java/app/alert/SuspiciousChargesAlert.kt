package app.alert

import android.content.Context
import androidx.annotation.StringRes
import app.drawing.toAnnotatedText
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

/** The warning shown on a charge whose invoicing or refund is suspended. */
class SuspiciousChargesAlert(context: Context, @StringRes message: Int) : ThemedNotice(
    context.getString(message).toAnnotatedText(),
    context.getString(R.string.generic_know_more),
    { ColorSchemeFactory.lazyColorScheme.current.text.status.warning.copy(alpha = 0.1f) },
    { ColorSchemeFactory.lazyColorScheme.current.text.status.warning },
)
