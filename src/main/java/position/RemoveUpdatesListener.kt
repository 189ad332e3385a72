package position

import android.app.Service
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import utils.Logger

/** Once the location updates are removed, stops the service that asked for them. */
class RemoveUpdatesListener(private val service: Service) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Logger.log("Location callback removed.", "[position] [service]")
            service.stopSelf()
        } else Logger.log("Failed to remove location callback.", "[position] [service]")
    }
}
