/*
 * Callbacks from the pool sheet for item taps, navigation, retries and contact actions.
 */
package app.pool.sheet

import app.contact.ContactDetails

interface PoolSheetListener {
    fun onItemClick(item: String)
    fun onBack()
    fun onRetry(item: String)
    fun onReload()
    fun dialPhone(phone: String)
    /**
     * Dials only when the contact has a phone number; otherwise the tap is ignored.
     */
    fun onPhoneClick(contact: ContactDetails) { contact.phone?.let(::dialPhone) }
    fun onWebsiteClick(contact: ContactDetails)
    fun onEmailClick(contact: ContactDetails)
}
