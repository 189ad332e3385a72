/*
 * Shows the info dialog with a circular progress indicator passed into the shared content. It uses
 * the loading contract's presenter and a LoadingConfig in place of the base config.
 */
package com.lorravo.core.dialogs.loading

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

import com.lorravo.core.dialogs.info.InfoDialog

import composecontent.content

import contract.InfoDialogContract
import contract.LoadingDialogContract

import delegates.presenter

import infodialog.InfoDialogContent

import loadingdialog.LoadingConfig

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoadingDialog : InfoDialog() {

    private val loadingPresenter: Lazy<InfoDialogContract.IInfoDialogPresenter> = delegates.presenter(LoadingDialogContract)
    /**
     * Koin builds this from the inherited getViewModel, so an infoBundle override still feeds it.
     * Unlike the base getDialogConfig, the override below ignores presenterContract.
     */
    private val loadingConfig: Lazy<LoadingConfig> = viewModel { parametersOf(getViewModel()) }

    private val loadingContent: Lazy<@Composable () -> Unit> = content {
        InfoDialogContent(this, getDialogConfig(), { CircularProgressIndicator() })
    }

    override fun getContent(): @Composable () -> Unit = loadingContent.value

    override val presenter: InfoDialogContract.IInfoDialogPresenter get() = loadingPresenter.value

    override fun getDialogConfig(): LoadingConfig = loadingConfig.value
}
