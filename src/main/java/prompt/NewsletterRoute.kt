package prompt

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import navigation.Route
import navigation.args.RouteArgs

/** The newsletter prompt; its listener (a RouteDialogListener) gives the title and subtitle and answers the two buttons. */
class NewsletterRoute(path: String) : Route(path) {

    /** The illustration is a composable, so the config only travels within the process, as InfoRoute's bundle does. */
    @Parcelize
    data class Config(
        val image: @RawValue (@Composable () -> Painter),
        val description: String,
        val acceptCTA: String,
        val refuseCTA: String,
    ) : RouteArgs

    /** Opens [NewsletterDialog]. */
    object Launcher : (Context) -> Intent {
        override fun invoke(context: Context): Intent = Intent(context, NewsletterDialog::class.java)
    }

    companion object {
        @JvmField
        val instance = NewsletterRoute("/dialog/Newsletter")
    }
}
