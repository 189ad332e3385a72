/*
 * Makes checkin.CheckinReferrer available under the app.analytics package.
 */
package app.analytics

typealias CheckinReferrer = checkin.CheckinReferrer
