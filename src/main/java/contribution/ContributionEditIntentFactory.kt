package contribution

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.EditActivity

/** Opens the station editor on a contribution to change it. */
object ContributionEditIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, EditActivity::class.java)
}
