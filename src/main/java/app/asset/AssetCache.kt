/*
 * Keeps downloaded copies of story assets in the app's external cache and hands out their local
 * paths. Callers either get a background check or download through getResourceString, or run one
 * on their own thread through bindResource. Each download goes into a folder named by asset id and
 * expected hash, is hashed with SHA-1, is passed to the stories repository, and for video and
 * audio is followed by extraction of duration and thumbnail. A shared set of asset ids is claimed
 * before work starts and freed when it ends, so each asset has at most one check or download at a
 * time.
 */
package app.asset

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import app.analytics.Analytics
import app.di2.StoriesRepository
import app.image.ResourceManager
import app.mapper2.AssetDomainMapper
import app.story.Asset
import app.story.AssetType
import app.story.entity.AssetMetaDataEntity
import app.concurrency.DispatchingExecutor
import com.veltelio.after11pm.domain.error.AssetHashMismatchException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.TimeUnit
import app.story.db.ContentStore

class AssetCache(
    private val context: Context,
    private val localDataSource: StoriesRepository,
    private val threadExecutor: DispatchingExecutor,
    private val assetMapper: AssetDomainMapper,
    private val analytics: Analytics
) : ResourceManager {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Ids of assets whose check or download is queued or running. It is synchronized because
     * callers and executor threads both change it, and add returning false is what turns away a
     * second request.
     */
    private val downloadingAssetIds = Collections.synchronizedCollection(mutableSetOf<String>())


    /**
     * Cancels async tasks still held from earlier use; clear, unlike dispose, leaves the container
     * usable for new tasks.
     */
    override fun init() {
        disposables.clear()
    }

    override fun release() {
        // Pending tasks are cancelled and every claim is dropped before the files they would touch
        // are deleted.
        disposables.clear()
        downloadingAssetIds.clear()

        // Deletes every cached file and folder, not just tracked ones, then forgets every asset's
        // local path and hash.
        context.externalCacheDir?.deleteRecursively()
        localDataSource.assetsDao.deleteAll()
    }

    /**
     * Returns the remote URL when external storage is not mounted. Otherwise it returns the stored
     * local path and queues a check or download on the way, even though a download it starts may
     * still be running. An exception while setting up yields an empty string.
     */
    override fun getResourceString(asset: Asset): String {
        fl.a_2.a.a("provideResourceUrl: $asset")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            fl.a_2.a.a("media storage unmounted, use remote files: $asset")
            return asset.url
        }
        try {
            val assetFile = File(asset.localPath)
            if (assetFile.exists()) {
                if (downloadingAssetIds.contains(asset.assetId))
                    return asset.localPath
                validateAssetAsync(assetFile, asset)
            } else {
                loadAssetAsync(asset)
            }
        } catch (e: Exception) {
            fl.a_2.a.d(e, "Failed to process file: ${e.message}")
            downloadingAssetIds.remove(asset.assetId)
            return ""
        }
        return asset.localPath
    }

    /**
     * Works on the caller's thread and blocks until the check or download is done. It shares the
     * claim set with the async paths, so it returns at once while one of them holds the asset.
     */
    override fun bindResource(asset: Asset) {
        fl.a_2.a.a("downloadAsset: $asset")
        if (!downloadingAssetIds.add(asset.assetId)) {
            fl.a_2.a.a("downloadAsset already processing: $asset")
            return
        }
        val assetFile = File(asset.localPath)
        if (assetFile.exists()) {
            validateAsset(assetFile, asset)
        } else {
            loadAsset(asset)
        }
    }

    /**
     * Streams the URL into the file, then reads the whole file back into memory to hash it, so
     * memory use grows with the asset's size.
     */
    private fun downloadFileAndHash(url: String, filePath: String): String {
        val file = File(filePath)
        URL(url).openStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        val data = file.inputStream().use { input ->
            val outputStream = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, input.available()))
            input.copyTo(outputStream)
            outputStream.toByteArray()
        }
        val md = MessageDigest.getInstance("SHA-1")
        val digest = md.digest(data)

        // Leading zero bytes are kept by padding, so the hex string is always 40 characters.
        val hash = String.format("%040x", BigInteger(1, digest))
        return hash.trim()
    }

    /**
     * Reads the file at asset.localPath, so it must run after the download has finished. Types
     * other than video and audio store nothing.
     */
    private fun extractMetadata(asset: Asset, folder: File) {
        when (asset.type) {
            AssetType.Video -> {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(asset.localPath)
                    // A 10000 ms video gives a frame at 5000 ms, passed as 5000000 microseconds; a
                    // missing duration becomes 0, which takes the first frame.
                    val duration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    // Thumbnail is taken from the middle of the media
                    val bitmap =
                        retriever.getFrameAtTime(
                            TimeUnit.MICROSECONDS.convert(
                                (duration * 0.5).toLong(),
                                TimeUnit.MILLISECONDS
                            )
                        )
                    // A failure while writing the PNG stores a null thumbnail path instead of
                    // failing the whole extraction.
                    val bmpFilePath = try {
                        val path = "${folder.absolutePath}/${pj.b_2.C(File(asset.url))}_thumbnail.png"
                        FileOutputStream(path).use { out ->
                            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                        path
                    } catch (e: Exception) {
                        null
                    }
                    localDataSource.assetsDao.insertMetaData(
                        AssetMetaDataEntity(asset.assetId, duration, bmpFilePath)
                    )
                } finally {
                    retriever.release()
                }
            }
            AssetType.Audio -> {
                val retriever = MediaMetadataRetriever()
                // Audio needs only the duration, so the thumbnail path is stored as null.
                val duration = try {
                    retriever.setDataSource(asset.localPath)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    retriever.release()
                }
                localDataSource.assetsDao.insertMetaData(
                    AssetMetaDataEntity(
                        asset.assetId,
                        duration?.toLong() ?: 0L,
                        null
                    )
                )
            }
            else -> fl.a_2.a.a("Metadata useless for assets: ${asset.type.name}")
        }
    }

    /**
     * Downloads on the current thread. A blank URL skips everything, but the finally still frees
     * the asset's claim, as it does after any failure, so the asset can be requested again.
     */
    private fun loadAsset(asset: Asset) {
        fl.a_2.a.a("Load asset: $asset")
        try {
            if (asset.url.isBlank()) {
                fl.a_2.a.a("Url is blank")
                return
            }

            // Because the folder path includes the expected hash, a new version of an asset lands
            // in a new folder, while a re-download after a hash mismatch overwrites the same file.
            val folder = File("${context.externalCacheDir}/${asset.assetId}/${asset.hash}")
            folder.mkdirs()

            val localPath = "${folder.absolutePath}/${File(asset.url).name}"
            val localHash = downloadFileAndHash(asset.url, localPath)
            val assetWithLocalPath = asset.copy(localPath = localPath)

            fl.a_2.a.a(
                "Save asset: $assetWithLocalPath ${Thread.currentThread()}"
            )
            val assetWithLocalHash =
                asset.copy(
                    localPath = localPath,
                    localHash = localHash
                )

            // The repository receives the new local path together with the hash of what was
            // actually downloaded.
            localDataSource.checkImageScale(assetMapper.toAssetModel(assetWithLocalHash))

            extractMetadata(assetWithLocalHash, folder)
        } finally {
            downloadingAssetIds.remove(asset.assetId)
        }
    }

    /**
     * Claims the id before queuing, so a second caller in the meantime returns at once; loadAsset
     * frees the claim when it ends. Errors are only logged.
     */
    private fun loadAssetAsync(asset: Asset) {
        fl.a_2.a.a("Load asset async: $asset")
        if (!downloadingAssetIds.add(asset.assetId)) {
            fl.a_2.a.a("Already processing: $asset")
            return
        }

        val disposable = Completable.fromAction { loadAsset(asset) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    /*stub*/
                },
                { e ->
                    fl.a_2.a.d(e, e.message.orEmpty())
                }
            )

        disposables.add(disposable)
    }

    /**
     * Compares the stored local hash with the expected hash; the file content is not hashed again
     * here.
     */
    private fun validateAsset(file: File, asset: Asset) {
        fl.a_2.a.a("Validate asset: $asset")
        when {
            // The file may have gone since the caller checked it, for example after release wiped
            // the cache.
            !file.exists() -> {
                fl.a_2.a.a("local file doesn't exist: $asset")
                loadAsset(asset)
            }
            // A mismatch is reported and the asset is downloaded again, which also stores a fresh
            // local hash.
            asset.localHash != asset.hash -> {
                analytics.reportException(
                    AssetHashMismatchException(
                        asset.assetId, asset.localHash, asset.hash
                    )
                )
                fl.a_2.a.a("Different hash: $asset")
                loadAsset(asset)
            }
            else -> {
                // Nothing more to do, so only the claim is freed; in the other branches loadAsset
                // frees it.
                downloadingAssetIds.remove(asset.assetId)
            }
        }
    }

    /**
     * Uses the same claim-then-queue steps as loadAssetAsync, but runs validateAsset instead.
     */
    private fun validateAssetAsync(file: File, asset: Asset) {
        fl.a_2.a.a("Validate asset async: $asset")
        if (!downloadingAssetIds.add(asset.assetId)) {
            fl.a_2.a.a("Already processing: $asset")
            return
        }

        val disposable = Completable.fromAction { validateAsset(file, asset) }
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    /*stub*/
                },
                { e ->
                    fl.a_2.a.d(e, e.message.orEmpty())
                }
            )
        disposables.add(disposable)
    }
}

// The asset store's members under the names the cache calls them by.
private fun ContentStore.insertMetaData(metaData: AssetMetaDataEntity) = saveContent(metaData)

private fun ContentStore.deleteAll() = clearAll()
