package com.fenrivel.android.avatalk.chat.audio.model;

/**
 * A call state pushed by the socket (e.g. the callee's ring timed out), handed to the 1v1 listeners; they read nothing from it.
 */
public class Audio1V1SocketStateModel {
}
