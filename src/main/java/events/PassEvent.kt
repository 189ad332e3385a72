package events

/** An event of a pass's charge session, as the pass web socket delivers it. */
interface PassEvent
