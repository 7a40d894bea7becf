package com.fenrivel.android.avatalk.agora.model

/**
 * Payload of an RTM peer reply to an invitation or a manager action (mic invite, mute, mic off, admin
 * invite): whether the receiver accepted or carried it out.
 */
data class RtmResult(var result: Boolean = false)
