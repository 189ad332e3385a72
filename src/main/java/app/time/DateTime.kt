package app.time

typealias DateTime = time.DateTime
