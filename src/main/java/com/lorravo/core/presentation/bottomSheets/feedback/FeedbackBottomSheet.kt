package com.lorravo.core.presentation.bottomSheets.feedback

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.events.ContactHelpAction
import app.analytics.events.OpenHelpArticleEvent
import app.analytics.events.SupportEvent
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.help.feedback.HelpCenterContent
import app.help.feedback.HelpCenterListener
import app.help.feedback.HelpCenterViewModel
import app.help.feedback.NoArticlesEvent
import app.model.ArchiveDraft
import app.presentation.sheets.SupportSheetLauncher
import app.remote.TagService
import app.route.SupportRoute
import app.usecases.RemoteApiHolder
import app.usecases.ServiceHolder3
import app.util.helpers.observeFor
import navigation.Navigator
import org.koin.android.ext.android.get

/**
 * The help center: the support categories, then a category's articles, then an article's page,
 * each from the help-center API. "No" to "did this help?" (and a category without articles) opens
 * the support contact sheet on the category; "yes" closes the help center.
 */
class FeedbackBottomSheet : BaseActivity(), HelpCenterListener {
  private val args: SupportRoute.SupportArgs? by lazy { intent.getParcelableExtra<SupportRoute.SupportArgs>(Navigator.ARGS) }
  private val viewModel: HelpCenterViewModel by viewModels {
    viewModelFactory { initializer { HelpCenterViewModel(args?.categoryId, RemoteApiHolder(get<TagService>()), ServiceHolder3(get<TagService>())) } }
  }
  private val content: @Composable () -> Unit = { HelpCenterContent(viewModel, this) }

  override fun initViews() {
    observeFor<NoArticlesEvent>("") { viewModel.selectedCategoryState.value?.let(::contactSupport) }
  }

  /** Back goes to the previous page; from the categories it closes the help center. */
  override fun onBack() {
    val index = viewModel.categoryIndexState.value
    if (index > 0) viewModel.categoryIndexState.value = index - 1 else finish()
  }

  override fun onBackRequested() = onBack()

  override fun onSubmitted() = finish()

  /** The article at [index] of the category's list opens on its page. */
  override fun selectStep(index: Int) {
    val article = viewModel.articleListState.value.getOrNull(index) ?: return
    viewModel.selectedArticleState.value = article
    viewModel.categoryIndexState.value = 2
    OpenHelpArticleEvent(article).send()
  }

  /** The category at [index] of the list opens on its articles. */
  override fun selectPage(index: Int) {
    viewModel.categoryListState.value.getOrNull(index)?.let(viewModel::selectCategory)
  }

  /** "Yes": the answer helped. */
  override fun dispatchAction(action: SupportEvent) = finish()

  /** "No": the user writes to the support about the category. */
  override fun dispatchEvent(action: SupportEvent) {
    viewModel.selectedCategoryState.value?.let(::contactSupport)
  }

  private fun contactSupport(category: ArchiveDraft) {
    ContactHelpAction(category.tags).send()
    startActivity(SupportSheetLauncher(this).putExtra(Navigator.ARGS, SupportRoute.SupportArgs(category, category.id)))
  }

  override fun composeContent(): @Composable () -> Unit = content

  override val transitions: TransitionAnim = TransitionAnim.none

  override fun presenter(): DialogComposeView = viewModel
}
