package app.ui2

import androidx.activity.q_2
import androidx.compose.runtime.Composable
import insets.InsetsHolder
import utils.ScreenUtils
import unit.DpValue

object Dimens {
    /**
     * Lazily boxed Dp values, built on the first read of value.
     */
    val dimensDefault = lazy { DpValue(56f) }

    // Created but never read
    init {
        lazy { DpValue(48f) }
    }

    val dimensCompact = lazy { DpValue(48f) }

    // Created but never read
    init {
        lazy { DpValue(500f) }
    }

    val dimensExpanded = lazy { DpValue(24f) }

    @JvmStatic
    fun currentElevation() = dimensDefault.value.value

    @Composable
    fun navigationBarPadding() = when (ScreenUtils.isLargeScreen()) {
        true -> q_2.f(InsetsHolder.current().navigationBars).calculateBottom()
        false -> q_2.f(InsetsHolder.current().navigationBars).calculateBottom()
    }

    @Composable
    fun statusBarPadding() = when (ScreenUtils.isLargeScreen()) {
        true -> q_2.f(InsetsHolder.current().statusBars).calculateTop()
        false -> q_2.f(InsetsHolder.current().statusBars).calculateTop()
    }
}
