/*
 * Makes checkin.CheckinReferrer available in app.tracking under the same name.
 */
package app.tracking

typealias CheckinReferrer = checkin.CheckinReferrer
