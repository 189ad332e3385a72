package offers

import android.content.Context
import android.content.Intent
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity

/** Opens the details of an offer. */
object OfferDetailsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, NetworkOfferActivity::class.java)
}
