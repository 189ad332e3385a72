/*
 * Lets this package refer to the checkin module's CheckinReferrer by name.
 */
package app.analytics.referrer

typealias CheckinReferrer = checkin.CheckinReferrer
