package charges

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.charges.detail.controller.ChargeDetailActivity

/** Provides the figures of one charge: its detail screen (energy, duration, cost, status). */
object ChargeStatsProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ChargeDetailActivity::class.java)
}
