package networks

import android.content.Context
import android.content.Intent
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity

/** Opens a network's subscription, from which its pass is ordered. */
object NetworkPassIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkSubscriptionActivity::class.java)
}
