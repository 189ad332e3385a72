// Stand-in for the Didomi consent SDK's event listener (io.didomi.sdk:android, not served): the stand-in SDK sends no events.
package io.didomi.sdk.events;

public class EventListener {
}
