package app.garvitec

/** What a web-socket call's reply is handed to: its text, or its decoded JSON object. */
typealias RealtimeStringHandler = (message: String) -> Unit

typealias RealtimeJsonHandler = (message: Map<String, Any>) -> Unit
