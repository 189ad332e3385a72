package app.util.helpers

import app.events.AnalyticsEvent
import app.dialogs.ActivityAction
import app.dialogs.BaseActivity
import kotlin.reflect.KClass

// postTypedEvent under the call shapes the files use: the receiving class as receiver or as type argument.
fun KClass<*>.postTypedEvent(event: AnalyticsEvent) = postTypedEvent(this, event)

inline fun <reified T : Any> AnalyticsEvent.postTypedEvent() = postTypedEvent(T::class, this)

@JvmName("postTypedEventTo")
inline fun <reified T : Any> postTypedEvent(event: AnalyticsEvent) = postTypedEvent(T::class, event)

/** Runs [action] on the [T] screen that is shown, handed to it on the event bus as an [ActivityAction]. */
@JvmName("postActionTo")
inline fun <reified T : BaseActivity> postTypedEvent(noinline action: T.() -> Unit) = postTypedEvent(T::class, ActivityAction { (it as T).action() })
