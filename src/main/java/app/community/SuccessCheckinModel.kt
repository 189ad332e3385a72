/*
 * Gives CommunitySuccessCheckinModel the shorter name SuccessCheckinModel in this package.
 */
package app.community

typealias SuccessCheckinModel = CommunitySuccessCheckinModel
