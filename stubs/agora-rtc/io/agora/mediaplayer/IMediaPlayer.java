// Stand-in for io.agora.mediaplayer.IMediaPlayer of the Agora RTC SDK 4.x (RtcEngine.createMediaPlayer()).
// Results: 0 on success, below 0 on failure.
package io.agora.mediaplayer;

public interface IMediaPlayer {
    int getMediaPlayerId();

    /** Opens asynchronously: the observers hear OPENING, then OPEN_COMPLETED or FAILED. */
    int open(String url, long startPos);

    int play();

    int pause();

    int resume();

    int stop();

    /** ms; 0 when it can't be told. */
    long getDuration();

    /** ms. */
    long getPlayPosition();

    Constants.MediaPlayerState getState();

    int adjustPlayoutVolume(int volume);

    int getPlayoutVolume();

    int adjustPublishSignalVolume(int volume);

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unRegisterPlayerObserver(IMediaPlayerObserver observer);

    int destroy();
}
