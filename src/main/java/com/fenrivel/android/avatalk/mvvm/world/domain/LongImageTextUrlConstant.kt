package com.fenrivel.android.avatalk.mvvm.world.domain

/**
 * Values the long text + image post sends: the feed category and the post action, each as the
 * string the server reads.
 */
object LongImageTextUrlConstant {

    enum class Category(val value: String) {
        richtext("richtext")
    }

    enum class PostAction(val value: String) {
        post("post"),
        edit("edit")
    }
}
