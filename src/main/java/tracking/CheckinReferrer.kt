/*
 * Makes checkin.CheckinReferrer available under the tracking package.
 */
package tracking

typealias CheckinReferrer = checkin.CheckinReferrer
