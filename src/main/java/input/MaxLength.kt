package input

/** The most characters a text field takes. */
class MaxLength(val value: Int)
