package web

/** A page request: its URL and the headers it is sent with. */
data class ChargeRequest(val url: String, val headers: Map<String, String>)
