/*
 * Groups the ordered network components with the single fixed-color component.
 */
package app.pricing.ui

data class PriceCompositionViewModel(
    val networkComponents: List<NetworkPriceComponentsViewModel>,
    val chargemapComponent: ChargemapPriceComponentsViewModel
)
