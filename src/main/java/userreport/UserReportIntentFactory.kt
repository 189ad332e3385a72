package userreport

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet

/** Opens the support sheet, where the user reports a problem. */
object UserReportIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, SupportBottomSheet::class.java)
}
