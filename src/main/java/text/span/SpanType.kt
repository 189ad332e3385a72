package text.span

/** Kinds of style a span map can carry; only colour is applied. */
enum class SpanType { COLOR }
