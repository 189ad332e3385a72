/*
 * Builds an explicit Intent aimed at FeedbackBottomSheet from any Context, exposed as a callable
 * function object.
 */
package app.support.nav

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet

object SupportActivityLauncher : (Context) -> Intent {

    override fun invoke(context: Context): Intent =
        Intent(
            context,
            FeedbackBottomSheet::class.java,
        )
}
