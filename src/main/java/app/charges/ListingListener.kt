/*
 * A one-method callback contract in which implementers decide what onClose does.
 */
package app.charges

interface ListingListener {
  fun onClose()
}
