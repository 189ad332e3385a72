package app.di3

import community.CommunityViewModel

/**
 * Takes no parameters or scope lookups; each call yields a fresh CommunityViewModel.
 */
object EmptyViewModelDefinition : Function2<w50.c_2, t50.a_2, CommunityViewModel> {
    override fun invoke(scope: w50.c_2, params: t50.a_2): CommunityViewModel {
        return CommunityViewModel()
    }
}
