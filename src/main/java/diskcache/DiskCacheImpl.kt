/*
 * Adapts a CacheCore to string keys: each key is SHA-256 hashed and hex-encoded before lookup, and
 * core editors and snapshots are wrapped in EditorImpl and SnapshotImpl. Committing an editor and
 * editing a snapshot both hold the core's monitor, so the old view is finished and the new one
 * fetched in one locked step. Slot 0 holds metadata and slot 1 data.
 */
package diskcache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

class DiskCacheImpl(
    maxSize: Long,
    directory: Path,
    fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher
) : DiskCache {
    private val cache = CacheCore(fileSystem, directory, dispatcher, maxSize)
    override val fileSystem: FileSystem = fileSystem
    
    override fun get(key: String): Editor? {
        // Here get yields an editor and edit a snapshot; a null from the core passes through
        // unwrapped.
        return cache.getEditor(key.encodeUtf8().sha256().hex())?.let { EditorImpl(it) }
    }
    
    override fun edit(key: String): Snapshot? {
        return cache.getSnapshot(key.encodeUtf8().sha256().hex())?.let { SnapshotImpl(it) }
    }

    class EditorImpl(private val entry: CacheCore.EntryEditor) : Editor {
        override fun abort() {
            entry.complete(false)
        }
        
        override fun commit(): Snapshot? {
            return entry.cache.run {
                // Completing and re-reading under the same lock keeps other callers synchronized
                // on the core from changing the entry between the two calls.
                synchronized(this) {
                    entry.complete(true)
                    getSnapshot(entry.entry.key)
                }
            }?.let { SnapshotImpl(it) }
        }
        
        override val data: Path
            get() = entry.newSource(1)
        override val metadata: Path
            get() = entry.newSource(0)
    }

    class SnapshotImpl(private val snapshot: CacheCore.EntrySnapshot) : Snapshot {
        override fun edit(): Editor? {
            return snapshot.cache.run {
                synchronized(this) {
                    snapshot.close()
                    getEditor(snapshot.entry.key)
                }
            }?.let { EditorImpl(it) }
        }
        
        override fun close() {
            snapshot.close()
        }
        
        override val metadata: Path
            get() {
                // Reads after close fail with IllegalStateException.
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.sources[0]
            }
        override val data: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.sources[1]
            }
    }
}
