package offers

import android.content.Context
import android.content.Intent
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity

/**
 * Builds the intent that opens the offers screen.
 */
object OfferIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkOfferActivity::class.java)
}
