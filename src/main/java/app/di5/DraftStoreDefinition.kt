package app.di5

import plus.fragment.PlusFragmentViewModel

/**
 * Builds a new PlusFragmentViewModel without any constructor arguments.
 */
val DraftStoreDefinition: BindingLambda<PlusFragmentViewModel> =
    { scope, params -> PlusFragmentViewModel() }
