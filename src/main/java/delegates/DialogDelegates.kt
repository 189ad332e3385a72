package delegates

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import contract.InfoDialogContract
import navigation.routeArgs

/** Builds the presenter of a dialog. */
interface PresenterContract {
    fun createPresenter(): InfoDialogContract.IInfoDialogPresenter
}

fun presenter(contract: PresenterContract): Lazy<InfoDialogContract.IInfoDialogPresenter> = lazy { contract.createPresenter() }

/** The arguments the dialog was opened with (see [routeArgs]). */
fun <T : Parcelable> LifecycleOwner.dialogArgs(contract: Any): Lazy<T> = routeArgs(this, contract)
