package events

import android.content.Intent
import android.net.Uri
import app.core2.AppGlobals

/** A mail to the support address with the given subject, opened in the user's mail app. */
class SupportRequest(private val email: String, private val subject: String) {
    fun send() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { AppGlobals.context().startActivity(intent) }
    }
}
