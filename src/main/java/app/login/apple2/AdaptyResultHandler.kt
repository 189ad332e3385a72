/*
 * Handles the result of an Adapty purchase for a PlusViewModel by clearing its purchasing flag and
 * then passing the result to dispatchResult with a success handler and an activity-bound error
 * handler.
 */
package app.login.apple2

import android.app.Activity
import plus.presentation.PlusViewModel
import plus.presentation.PurchaseErrorHandler
import plus.presentation.PurchaseInfoHandler
import com.adapty.models.AdaptyPurchasedInfo
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

class AdaptyResultHandler(private val owner: PlusViewModel,
                          private val activity: Activity
) :
    ResultCallback<AdaptyPurchasedInfo?>{

    override fun onResult(result: AdaptyResult<AdaptyPurchasedInfo?>) {
        // The flag is cleared before dispatch, so both handlers already see purchasing as false.
        owner.purchasing.value = false
        PlusViewModel.dispatchResult(result,
            PurchaseInfoHandler(owner),
            PurchaseErrorHandler(owner,activity))
    }
}
