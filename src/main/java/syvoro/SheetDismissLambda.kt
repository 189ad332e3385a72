package syvoro

import app.dialogs.BaseActivity
import com.lorravo.feature.pool.prices.presentation.syvoRo.SyvoRoBottomSheet

/**
 * Throws if the activity is not a SyvoRoBottomSheet; closes it with a false result.
 */
internal val dismissSheet = { Base: BaseActivity ->
    (Base as SyvoRoBottomSheet).finishWithResult(false)
}
