package download

/** Receives the cover URL a download settled on. */
interface DownloadListener {
    fun onDownloadResult(url: String)
}
