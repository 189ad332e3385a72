package app.analytics

import com.lorravo.core.analytics.NotificationService
import com.google.android.gms.internal.measurement.f6_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class UpdateCheckinsToRateCoroutine(private val service: NotificationService) {

    fun update(scope: CoroutineScope) {

        service.checkinsToRate()
            .onEach { response ->
                f6_2.x(response.checkins)
            }
            .onCompletion { cause ->
                if (cause == null) return@onCompletion
                val exception = CancellationException("ERROR UPDATING CHECKINS TO RATE FROM NOTIFICATION")
                scope.cancel(exception)
            }
            .launchIn(service.scope)

    }
}
