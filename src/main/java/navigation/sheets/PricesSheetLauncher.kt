package navigation.sheets

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.prices.presentation.prices.PricesBottomSheet

/** Builds the intent of the prices sheet; the route's arguments are added by the caller. */
val PricesSheetLauncher = { context: Context -> Intent(context, PricesBottomSheet::class.java) }
