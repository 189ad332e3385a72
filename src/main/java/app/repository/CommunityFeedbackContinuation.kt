/*
 * Holds the paused state of getFeedback. On resumption the incoming value goes into result, and
 * control re-enters getFeedback with this object, which reads result and label to continue.
 */
package app.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CommunityFeedbackContinuation(val repository2: APICommunityFeedbacksRepository, completion: Continuation<CommunityFeedbackContinuation>?): ContinuationImpl(completion as Continuation<Any?>?) {

	var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Sign bit tells getFeedback that this continuation is being resumed
		label = label or Int.MIN_VALUE
        return repository2.getFeedback(0L, null, this)
    }

}
