/*
 * Flow error handler that logs the wrapped error only when it is not an ExpectedException;
 * expected errors are dropped silently, and neither case rethrows.
 */
package login

import com.lorravo.core.utils.extensions.exceptions.ExpectedException
import app.drawing.JsonUtils.logError
import app.errors.wrapError
import kotlinx.coroutines.flow.FlowCollector

class TryLoginErrorCollector : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        if (error !is ExpectedException) {
            logError(wrapError(error).toString())
        }
    }
}
