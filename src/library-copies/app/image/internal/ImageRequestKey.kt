/*
 * Wraps a Coil image request, options and an image loader as a key whose equality compares the
 * request field by field rather than by identity. equals and hashCode read the same request
 * fields, with nullable ones hashing as 0, so equal keys hash alike. The options property takes no
 * part in either method, so keys differing only in options are equal.
 */
package app.image.internal

import coil.ImageLoader
import coil.request.ImageRequest

internal class ImageRequestKey(
    data: ImageRequest,
    val options: ImageOptions,
    val extras: ImageLoader,
) {
    /**
     * Stored as Any? although the constructor takes an ImageRequest, so equals and hashCode check
     * its type with is before reading request fields.
     */
    val data: Any? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequestKey) return false
        // Identical references short-circuit; otherwise only the fields listed below are compared,
        // so requests that differ only in fields not named here count as equal.
        val dataEquals = data === other.data || when {
            data is ImageRequest && other.data is ImageRequest -> {
                data.context == other.data.context &&
                    data.data == other.data.data &&
                    data.placeholderMemoryCacheKey == other.data.placeholderMemoryCacheKey &&
                    data.memoryCacheKey == other.data.memoryCacheKey &&
                    data.diskCacheKey == other.data.diskCacheKey &&
                    data.bitmapConfig == other.data.bitmapConfig &&
                    data.colorSpace == other.data.colorSpace &&
                    data.transformations == other.data.transformations &&
                    data.headers == other.data.headers &&
                    data.allowConversionToBitmap == other.data.allowConversionToBitmap &&
                    data.allowHardware == other.data.allowHardware &&
                    data.allowRgb565 == other.data.allowRgb565 &&
                    data.premultipliedAlpha == other.data.premultipliedAlpha &&
                    data.memoryCachePolicy == other.data.memoryCachePolicy &&
                    data.diskCachePolicy == other.data.diskCachePolicy &&
                    data.networkCachePolicy == other.data.networkCachePolicy &&
                    data.sizeResolver == other.data.sizeResolver &&
                    data.scale == other.data.scale &&
                    data.precision == other.data.precision &&
                    data.parameters == other.data.parameters
            }
            else -> data == other.data
        }
        // The loaders must also be equal, so a matching request under a different loader makes a
        // different key.
        return dataEquals && extras == other.extras
    }

    /**
     * Folds the same fields in the same order as equals, multiplying the running value by 31
     * before adding each next hash; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = if (data is ImageRequest) {
            var requestResult = data.context.hashCode()
            requestResult = 31 * requestResult + data.data.hashCode()
            requestResult = 31 * requestResult + (data.placeholderMemoryCacheKey?.hashCode() ?: 0)
            requestResult = 31 * requestResult + (data.memoryCacheKey?.hashCode() ?: 0)
            requestResult = 31 * requestResult + (data.diskCacheKey?.hashCode() ?: 0)
            requestResult = 31 * requestResult + data.bitmapConfig.hashCode()
            requestResult = 31 * requestResult + (data.colorSpace?.hashCode() ?: 0)
            requestResult = 31 * requestResult + data.transformations.hashCode()
            // Hashes the header array by content, so separate header objects holding the same
            // names and values in the same order hash alike.
            requestResult = 31 * requestResult + data.headers.namesAndValues.contentHashCode()
            requestResult = 31 * requestResult + data.allowConversionToBitmap.hashCode()
            requestResult = 31 * requestResult + data.allowHardware.hashCode()
            requestResult = 31 * requestResult + data.allowRgb565.hashCode()
            requestResult = 31 * requestResult + data.premultipliedAlpha.hashCode()
            requestResult = 31 * requestResult + data.memoryCachePolicy.hashCode()
            requestResult = 31 * requestResult + data.diskCachePolicy.hashCode()
            requestResult = 31 * requestResult + data.networkCachePolicy.hashCode()
            requestResult = 31 * requestResult + data.sizeResolver.hashCode()
            requestResult = 31 * requestResult + data.scale.hashCode()
            requestResult = 31 * requestResult + data.precision.hashCode()
            // Hashes the parameter entry set rather than the Parameters object itself.
            requestResult = 31 * requestResult + data.parameters.entries.hashCode()
            requestResult
        } else {
            data?.hashCode() ?: 0
        }
        // Mixes in the loader last, matching the loader check in equals.
        result = 31 * result + extras.hashCode()
        return result
    }
}
