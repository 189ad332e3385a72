package events

import app.util.helpers.postTypedEvent
import kotlin.reflect.KClass

/** The event bus under the name some files use: [post] hands an event to the screens of [target]'s class. */
object EventBus {
    fun post(target: KClass<*>, event: AnalyticsEvent) = postTypedEvent(target, event)
}

/** Asks a host screen to close the child screen it shows. */
class CloseChildEvent : AnalyticsEvent()

/** Asks the pass service to sync the user's passes. */
class SyncEvent : AnalyticsEvent()
