/*
 * Callback that PriceSection invokes when its primary button is clicked.
 */
package app.pricing.ui2

interface CgvClickListener {
    fun onCGVButtonClick()
}
