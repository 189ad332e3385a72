package app.session

import app.charge.ChargeRecord
import kotlinx.coroutines.flow.MutableStateFlow

/** Application-wide charges of the signed-in user that the pass page lists; empty until some are stored. */
object ChargeSession {
    val records: MutableStateFlow<List<ChargeRecord>> = MutableStateFlow(emptyList())
}
