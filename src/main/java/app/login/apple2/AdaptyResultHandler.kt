package app.login.apple2

import android.app.Activity
import plus.presentation.PlusViewModel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

class AdaptyResultHandler(private val owner: PlusViewModel,
                          private val activity: Activity
) :
    ResultCallback<AdaptyResult<*>>{

    override fun onResult(result: AdaptyResult<*>) {
        // Clears the purchasing flag before dispatching, so it resets whether the result succeeded
        // or failed.
        owner.purchasing.value = false
        owner.dispatchResult(result,
            PlusViewModel.PurchaseInfoHandler(owner),
            PlusViewModel.PurchaseErrorHandler(owner,activity))
    }
}
