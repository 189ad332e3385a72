package networks

import android.content.Context
import android.content.Intent
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity

/** Opens a network's offers. */
object NetworkOffersIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkOfferActivity::class.java)
}
