package app.time

typealias Interval = time.Duration
