/*
 * Once a paywall arrives, asks Adapty for its products. A product list goes to ProductSelector and
 * an error goes to ProductErrorHandler, both bound to the same owner.
 */
package plus.presentation

import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall

class PaywallLoader(private val owner: PlusViewModel) : Function1<AdaptyPaywall, Unit> {
    override fun invoke(it: AdaptyPaywall) {
        Adapty.getPaywallProducts(paywall = it, callback = { result ->
            PlusViewModel.dispatchResult(result, ProductSelector(owner), ProductErrorHandler(owner))
        })
    }
}
