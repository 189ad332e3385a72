package app.pager

/** How long each page of an auto-scrolling pager stays before the next one. */
class AutoScrollDuration(val millis: Int)
