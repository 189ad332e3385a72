package charges

import android.content.Context
import android.content.Intent
import com.lorravo.feature.telreFen.presentation.view.process.TelreFenViewActivity

/** Provides the running charge session started from the app (live kWh and duration, stop). */
object ChargeSessionProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, TelreFenViewActivity::class.java)
}
