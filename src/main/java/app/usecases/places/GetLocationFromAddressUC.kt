package app.usecases.places

import app.support.data.SupportRepository

/**
 * Holds only the repository that GetLocationInvokeCoroutine reads from.
 */
class GetLocationFromAddressUC(val repository: SupportRepository )
