/*
 * A form entry for a Boolean switch whose data is a NotNullLiveData, so reading get never returns
 * null. Only the non-null assign and assignBG overloads change the value.
 */
package com.norvirio.android.views.validationViews

import android.os.Handler
import android.os.Looper
import androcket.arch.livedata.NotNullLiveData
import com.lorravo.androcket_extensions.update
import com.lorravo.androcket_extensions.updateBG

class SwitchFormEntry
(override val name: String = "", value: Boolean) : FormEntry<Boolean>(data = NotNullLiveData(value)) {
    @Suppress("UNCHECKED_CAST")
    val get: Boolean get() = (data as NotNullLiveData<Boolean>).nonNullValue()

    fun assign(value: Boolean) {
        data.update(value)
        if (error.value != null)
            validate()
    }

    fun assignBG(value: Boolean) {
        data.updateBG(value)
        if (error.value != null)
            Handler(Looper.getMainLooper()).post { validate() } // after the posted value lands
    }

    // Nullable values are ignored; the non-null overloads above do the assignment
    override fun assign(value: Boolean?) {}

    // Both nullable overrides do nothing, so calls typed Boolean?, including withValue from the
    // base class, leave the data unchanged.
    override fun assignBG(value: Boolean?) {}
}
