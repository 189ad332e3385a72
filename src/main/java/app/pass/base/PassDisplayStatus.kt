/*
 * Gives pass.DisplayStatus a name inside the pass base package.
 */
package app.pass.base

typealias PassDisplayStatus = pass.DisplayStatus
