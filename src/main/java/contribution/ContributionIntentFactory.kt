package contribution

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.EditActivity

/** Opens the station editor to contribute a new station. */
object ContributionIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, EditActivity::class.java)
}
