// Stand-in for androidx.activity.result.PickVisualMediaRequest and its builder function.
@file:JvmName("PickVisualMediaRequestKt")

package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** PickVisualMediaRequest: what the photo picker offers. */
class PickVisualMediaRequest internal constructor() {
    /** PickVisualMediaRequest.mediaType. */
    var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
        internal set
}

/** PickVisualMediaRequest(mediaType): a request for that media type (images and videos by default). */
fun PickVisualMediaRequest(
    mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo,
): PickVisualMediaRequest = PickVisualMediaRequest().apply { this.mediaType = mediaType }
