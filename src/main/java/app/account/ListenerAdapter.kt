/*
 * Bridges a Material picker's positive-button click to a plain lambda, passing the selection
 * through unchanged, null included.
 */
package app.account

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class ListenerAdapter(val handler: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(selection: Any?) {
        handler(selection)
    }
}
