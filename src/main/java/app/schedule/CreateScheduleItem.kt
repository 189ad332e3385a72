/*
 * Lazy-list item that shows a text button padded by 16 dp, with a plus icon and the
 * create-schedule label. A click runs AddGroupReference, which calls clearSchedules on callbacks.
 * The LazyItemScope receiver is not used.
 */
package app.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvirio.android.R

class CreateScheduleItem(val callbacks: SchedulePresenter) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(receiver: LazyItemScope) {
        TextButton(onClick = AddGroupReference(callbacks), modifier = Modifier.padding(16.dp)) {
            // A null content description gives the icon no accessibility text of its own; the
            // label beside it names the action.
            Icon(painterResource(R.drawable.design_ic_plus), null)
            Text(stringResource(R.string.vellevik_edit_create_schedule))
        }
    }
}
