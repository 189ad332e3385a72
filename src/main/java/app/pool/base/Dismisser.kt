/*
 * Contract for something that can be dismissed through a single call.
 */
package app.pool.base

interface Dismisser { fun dismiss() }
