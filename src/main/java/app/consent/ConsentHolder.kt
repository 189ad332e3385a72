package app.consent

import app.model.ConsentsModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's consent choices (enabled and disabled vendor keys); empty until the consent SDK reports them. */
object ConsentHolder {
    val consentState = MutableStateFlow(ConsentsModel(emptyList(), emptyList()))
}
