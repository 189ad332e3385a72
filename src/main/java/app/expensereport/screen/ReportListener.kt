/*
 * Callbacks for the report screen, on top of MapEventsListener's; ReportScreen calls
 * onPhotoAttached with the FragmentContainerView its FragmentHost provides.
 */
package app.expensereport.screen

import androidx.fragment.app.FragmentContainerView
import map.model.MapEventsListener
import korlibs.time.TimeSpan

interface ReportListener : MapEventsListener {

    fun onReceiptSelected(photo: TimeSpan)

    fun onPhotoAttached(fragmentView: FragmentContainerView)

    fun onDateClick()

    fun onAddClick()

    fun onSubmitClick()

    fun onDismiss()

    fun onRefresh()

    fun onRetry()

    fun onCancelClick()

    fun openSearch()
}
