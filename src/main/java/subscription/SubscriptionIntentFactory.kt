/*
 * Builds an explicit intent, with no extras, for the network subscription activity from whatever
 * context it is given.
 */
package subscription

import android.content.Context
import android.content.Intent
import com.lorravo.feature.subscriptions.networks.activity.NetworkSubscriptionActivity

/** Opens the network subscription screen. */
object SubscriptionIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkSubscriptionActivity::class.java)
}
