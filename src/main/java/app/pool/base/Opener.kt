/*
 * Contract for something that can be opened through a single call.
 */
package app.pool.base

interface Opener { fun open() }
