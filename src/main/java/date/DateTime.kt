/*
 * Lets the date package use time.DateTime under its own name.
 */
package date

typealias DateTime = time.DateTime
