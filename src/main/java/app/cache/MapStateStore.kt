/*
 * Declares nullable DateTime position and center values with setters, a Boolean status flow,
 * no-argument commands and Boolean state queries.
 */
package app.cache

import app.time.DateTime
import kotlinx.coroutines.flow.MutableStateFlow

interface MapStateStore {
    fun getPosition(): DateTime?
    fun getCenter(): DateTime?
    fun getStatusFlow(): MutableStateFlow<Boolean>
    fun setPosition(location: DateTime?)
    fun setCenter(bound: DateTime?)
    fun reset()
    fun select()
    fun dismiss()
    fun show()
    fun refresh()

    fun isVisible(): Boolean
    fun isSelected(): Boolean
    fun isReady(): Boolean
    fun isExpanded(): Boolean

    fun isLoading(): Boolean
    fun hasResult(): Boolean
    fun clearError()
    fun deselect()
}
