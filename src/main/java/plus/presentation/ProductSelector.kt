/*
 * From the paywall's products, takes the first one whose vendor id is "plus.year.1" and stores it
 * as the owner's selection, or stores null if none matches.
 */
package plus.presentation

import com.adapty.models.AdaptyPaywallProduct

class ProductSelector(private val owner: PlusViewModel) : Function1<List<AdaptyPaywallProduct>, Unit> {

    override fun invoke(paywallProducts: List<AdaptyPaywallProduct>) {
        owner.selectedProduct.value = paywallProducts.firstOrNull { it.vendorProductId == "plus.year.1" }
    }
}
