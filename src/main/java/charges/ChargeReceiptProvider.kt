package charges

import android.content.Context
import android.content.Intent
import com.lorravo.feature.telreFen.presentation.view.finish.TelreFenViewFinishActivity

/** Provides the summary of a finished charge session. */
object ChargeReceiptProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, TelreFenViewFinishActivity::class.java)
}
