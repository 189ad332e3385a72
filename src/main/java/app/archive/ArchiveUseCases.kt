package app.archive

import app.remote.ArchiveService
import app.remote.PlaylistService
import app.usecases.DataRepository

/** The archive calls and the signed-in user's token, as the archive factories hand them over. */
class ArchiveUseCase(val service: ArchiveService, val repository: DataRepository)

class ArchiveListUseCase(val service: ArchiveService, val repository: DataRepository)

class ArchivePlaylistUseCase(val service: ArchiveService, val playlists: PlaylistService, val repository: DataRepository)

class ArchiveRepository(val archiveService: ArchiveService, val getConfigUseCase: DataRepository)
