/*
 * Contract for something that can be refreshed or cleared on demand.
 */
package app.pool.base

interface Refresher { fun refresh(); fun clear() }
