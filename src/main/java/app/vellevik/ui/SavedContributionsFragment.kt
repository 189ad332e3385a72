package app.vellevik.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di23.DiModules
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.model.ContributionModel
import app.text.Title
import app.theme.ColorSchemeFactory
import app.ui2.TextStyles
import navigation.Navigator
import org.koin.core.context.GlobalContext
import route.EditPoolRoute
import routes.ContributionEditRoute

/**
 * The contributions list: the contributions the user saved (the [SavedContributionsPage] over the
 * contributions store); a tap opens the station editor on one.
 */
class SavedContributionsFragment : BaseBottomSheetFragment() {

    private val page: SavedContributionsPage by lazy {
        DiModules.appModule
        GlobalContext.get().get<SavedContributionsPage>()
    }

    override fun composeContent(): @Composable () -> Unit = { SavedContributionsList(page, ::openContribution) }

    override fun presenter(): Presenter = page

    /**
     * The editor on the saved contribution: its pool and its key in the store, the pool id (0 for
     * a new station, of which the store keeps one), from the first step.
     */
    fun openContribution(contribution: ContributionModel) {
        Navigator.from(this).navigate(
            ContributionEditRoute,
            EditPoolRoute.EvreRoArgs(contribution.poolId ?: 0L, contribution.poolId ?: 0L, 0, 0),
            false
        )
    }
}

/** The page's title, then one row a contribution: its name and its address. */
@Composable
internal fun SavedContributionsList(page: VelleVikListPage, onClick: (ContributionModel) -> Unit) {
    val contributions = page.poolsFlow.collectAsState().value
    LazyColumn {
        item { Title(Modifier.fillMaxWidth().padding(16.dp), page.title) }
        items(contributions) { contribution ->
            Column(Modifier.fillMaxWidth().clickable { onClick(contribution) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(contribution.name.orEmpty(), style = TextStyles.bodyStyle(), color = ColorSchemeFactory.lazyColorScheme.current.gray.dark)
                Text(
                    listOfNotNull(contribution.number, contribution.streetName, contribution.postalCode, contribution.city).joinToString(" "),
                    style = TextStyles.labelStyle(),
                    color = ColorSchemeFactory.lazyColorScheme.current.gray.medium,
                )
            }
        }
    }
}
