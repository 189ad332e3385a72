package app.expensereport.screen

import androidx.fragment.app.FragmentContainerView
import map.model.MapEventsListener
import u00.q_2

/**
 * Map events come through this same listener, so one implementation handles both.
 */
interface ReportListener : MapEventsListener {

    fun onReceiptSelected(photo: q_2)

    fun onPhotoAttached(fragmentView: FragmentContainerView)

    fun onDateClick()

    fun onAddClick()

    fun onSubmitClick()

    fun onDismiss()

    fun onRefresh()

    fun onRetry()

    fun onCancelClick()
}
