package app.deezer

import app.downloader.OneDownloader
import download.DownloadListener

/** The search API's cover. */
fun applyTitle(d: OneDownloader) = (d.service as DownloadListener).onDownloadResult(d.lastUrl)

/** The video thumbnail. */
fun applyPicture(d: OneDownloader) = (d.service as DownloadListener).onDownloadResult(d.picture)

/** The station's own picture. */
fun applyFallback(d: OneDownloader, picture: String) = (d.service as DownloadListener).onDownloadResult(picture)
