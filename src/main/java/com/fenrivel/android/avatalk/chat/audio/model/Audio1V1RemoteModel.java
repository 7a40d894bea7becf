package com.fenrivel.android.avatalk.chat.audio.model;

/**
 * An incoming call as Audio1V1CallEventListener.onRemote1V1Received reports it; nothing reads it yet.
 */
public class Audio1V1RemoteModel {
}
