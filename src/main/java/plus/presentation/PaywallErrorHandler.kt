/*
 * Passes a paywall fetch error to PlusViewModel.showError, which shows it on PlusActivity.
 */
package plus.presentation

import com.adapty.errors.AdaptyError

class PaywallErrorHandler(private val owner: PlusViewModel) : Function1<AdaptyError, Unit> {

    override fun invoke(it: AdaptyError) {
        PlusViewModel.showError(owner, it)
    }
}
