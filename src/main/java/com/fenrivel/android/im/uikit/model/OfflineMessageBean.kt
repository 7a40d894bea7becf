package com.fenrivel.android.im.uikit.model

import java.io.Serializable

/**
 * The entity of an offline-push container; nothing reads its fields.
 */
class OfflineMessageBean : Serializable
