package app.consent

import io.didomi.sdk.events.EventListener

/** Listens to the consent notice shown again from the account screen. */
class NoticeEventListener : EventListener()
