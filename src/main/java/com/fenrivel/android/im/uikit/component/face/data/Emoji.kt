package com.fenrivel.android.im.uikit.component.face.data

/**
 * One emoji or sticker of a face group. It is the model library's Emoji (the same server
 * entity), named here as the kit's face code names it.
 */
typealias Emoji = com.fenrivel.android.model_library.model.im.EmojiGroupConfig.EmojiGroup.Emoji
