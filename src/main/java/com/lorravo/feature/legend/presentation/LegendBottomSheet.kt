/*
 * Hosts the legend screen as a Compose activity, with the Koin-injected view model serving both as
 * the screen's state and as the presenter. The activity passes itself to LegendScreen as its
 * LegendListener, so a back or a submit callback from the screen finishes it.
 */
package com.lorravo.feature.legend.presentation

import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import legend2.LegendBottomSheetVM as LegendBottomSheetViewModel
import legend2.LegendListener
import legend2.LegendScreen
import injection2.ModuleHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegendBottomSheet : BaseActivity(), LegendListener {
    private val viewModel: LegendBottomSheetViewModel by viewModel()

    /**
     * Built once, and the lambda keeps this activity as the listener, so every recomposition gets
     * the same callbacks.
     */
    private val content by lazyOf<@Composable () -> Unit>({ LegendScreen(viewModel, this) })

    override fun onBack() = finish()
    override fun onSubmitted() = finish()
    override fun composeContent(): @Composable () -> Unit = content
    override fun initViews() = ModuleHolder.module.value

    override val transitions: TransitionAnim get() = TransitionAnim.none

    override fun presenter(): DialogComposeView = viewModel
}
