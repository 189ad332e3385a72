/*
 * Supplies the view model store and the optional saved-state owner for the date-time picker from
 * its hosting component.
 */
package com.lorravo.core.bottomSheets.dateTime

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class DatetimeViewModelOwnerFactory(private val callbacks: ComponentCallbacks) : () -> d00.a_2 {

    override fun invoke(): d00.a_2 {
        val registryOwner = callbacks as? SavedStateRegistryOwner
        // The hard cast requires the component to be a ViewModelStoreOwner and throws
        // ClassCastException otherwise.
        val storeOwner = (callbacks as ViewModelStoreOwner)
        return d00.a_2(storeOwner.viewModelStore, registryOwner)
    }
}
