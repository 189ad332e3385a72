/*
 * Hosts a support message form as a bottom sheet. The view model is seeded from the destination's
 * initial item and message, and the Compose renderer gets this sheet as its router. Message edits,
 * send taps and item picks coming back from the SupportSelectorData selector are each forwarded to
 * the view model, while dismissing just finishes the sheet.
 */
package com.lorravo.core.bottomSheets.support

import androidx.compose.runtime.Composable
import bottomsheet.BaseBottomSheet
import destinations.SupportDestination
import destinations.SupportSelectorData
import model.SupportItem
import navigation.ResultOwners
import navigation.opdBottomSheetOutput
import navigation.opdBottomSheetState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.observe
import support.SupportBottomSheetRouter
import support.SupportBottomSheetViewModel
import support.SupportRenderer
import theme.OPDTheme
import ui.composableContent

class SupportBottomSheet : BaseBottomSheet(), SupportBottomSheetRouter {

	private val state by opdBottomSheetState(SupportDestination)

	private val navigationArgs by opdBottomSheetOutput(SupportDestination)

	/**
	 * Built lazily on first access, so the destination state must already be readable by the time
	 * anything reads viewModel.
	 */
	override val viewModel: SupportBottomSheetViewModel by viewModel {
		parametersOf(state.initialItem, state.initialMessage)
	}

	override val theme: OPDTheme
		get() = OPDTheme.getTheme()

	override val Renderer: @Composable () -> Unit by composableContent {
		SupportRenderer(this@SupportBottomSheet, viewModel)
	}

	/**
	 * Each item the selector reports back to this sheet's result owner goes to onSelectionChanged.
	 */
	override fun observeSelection() {
		ResultOwners.of(this).observe(
			SupportSelectorData,
			object : SupportSelectorData.Callback {

				override fun onSupportItemSelected(item: SupportItem) {
					viewModel.onSelectionChanged(item)
				}
			}
		)
	}

	override fun setMessage(newMessage: String) {
		viewModel.onMessageWritten(newMessage)
	}

	/**
	 * Dismissal is the same as finishing the sheet.
	 */
	override fun dismiss() {
		finish()
	}

	override fun sendMessage() {
		viewModel.onSendMessageClicked()
	}
}
