package userreport

import android.content.Context
import android.content.Intent

/** Opens a user's public profile. */
object UserReportIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, UserProfileActivity::class.java)
}
