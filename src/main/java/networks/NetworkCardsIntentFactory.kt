package networks

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity

/** Opens the user's charge card (recharge mean) for a network. */
object NetworkCardsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, RechargeMeanDetailsActivity::class.java)
}
