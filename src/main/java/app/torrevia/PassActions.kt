/*
 * Callbacks the pass screen invokes for its know-more and buy actions.
 */
package app.torrevia

interface PassActions {

    fun knowMore()

    fun buyPass()
}
