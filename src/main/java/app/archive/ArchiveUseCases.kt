package app.archive

import app.remote.ArchiveService
import app.remote.PlaylistService
import app.offer.OfferModel
import app.picker.valueOrThrow
import app.subscriptions.ArchiveEntry
import app.usecases.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The archive calls and the signed-in user's token, as the archive factories hand them over. */
class ArchiveUseCase(val service: ArchiveService, val repository: DataRepository) {
    /** The signed-in user's network subscriptions. */
    operator fun invoke(): Flow<List<ArchiveEntry>> =
        repository.observeStatus().map { service.listArchives(it.userId, it.token.value).getOrThrow() }
}

class ArchiveListUseCase(val service: ArchiveService, val repository: DataRepository) {
    /** The network offers the signed-in user can subscribe to. */
    operator fun invoke(): Flow<List<OfferModel>> =
        repository.observeStatus().map { service.listArchiveItems(it.userId, null, null, it.token.value).valueOrThrow() }
}

class ArchivePlaylistUseCase(val service: ArchiveService, val playlists: PlaylistService, val repository: DataRepository)

class ArchiveRepository(val archiveService: ArchiveService, val getConfigUseCase: DataRepository)
