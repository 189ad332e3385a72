package app.schedule

import action.ButtonSpec
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import button.ActionButton
import com.norvirio.android.R
import icon.IconSpec

/**
 * List item that shows the create-schedule button with a plus icon.
 */
class CreateScheduleItem(val viewModel: SchedulePresenter) : Function3<m0.b_2, z0.j_2, Int, Unit> {
    override fun invoke(receiver: m0.b_2, composer: z0.j_2, integer: Int) {
        // Skips only when bits 0x51 of the flags equal 0x10 and the composer reports it may skip.
        if ((integer and 0x0000_0051 != 0x0000_0010) || !composer.t()) {
            ActionButton.render(
                androidx.compose.ui.Modifier.padding(16.dp),
                ButtonSpec(
                    g0.w0_2.g(R.string.vellevik_edit_create_schedule, composer),
                    IconSpec(R.drawable.design_ic_plus, ScheduleIconLambda.INSTANCE),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    false,
                    false,
                    null,
                    262140
                ),
                AddGroupReference(viewModel), composer, 64, 0
            )
        } else {
            composer.y()
        }
    }
}
