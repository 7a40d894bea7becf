package com.fenrivel.android.avatalk.chat.audio.model;

/**
 * The call's hang-up notice handed to the 1v1 listeners (onLocalReceiveHangUp, onRemote1V1ReceiveHangUp); they read nothing from it.
 */
public class UpdateChatTimeModel {
}
