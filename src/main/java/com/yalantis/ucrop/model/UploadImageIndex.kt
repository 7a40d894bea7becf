package com.yalantis.ucrop.model

/**
 * A picture of a post waiting to be uploaded: its place in the post (from 1) and its local path.
 */
data class UploadImageIndex(var index: Int, var path: String)
