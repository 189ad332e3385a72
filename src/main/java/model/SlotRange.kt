package model

/** The day a schedule's slots apply to. */
typealias SlotRange = time.SlotRange
