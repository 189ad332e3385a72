package home.dialogs

import app.cache.MapStateStore
import app.storage.Storage

/** A screen view model that prompts for payment issues: it keeps when it last prompted and what ads it muted. */
interface AdsModule {
    val preferences: MapStateStore
    val tracker: Storage

    /** The payment issue a prompt is about. */
    enum class AdItem { CreditCard, MobilePay, Invoice, RemoteStart, Unknown }

    /** Answers of the payment issue dialog's extra buttons. */
    interface HomeDialogCallbacks {
        fun onActionA()
        fun onActionB()
        fun onActionC()
    }
}
