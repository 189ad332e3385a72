/*
 * Holds only the flow factory passed in and declares no methods.
 */
package app.usecases

class SupportArticlesHolder(val api: DispatchedFlowFactory)
