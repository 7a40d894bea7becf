package com.fenrivel.android.avatalk.ui.music;

import java.io.Serializable;
import java.util.Objects;

/**
 * A song on the device (from MediaStore, see MusicUtils) as the room's music player lists it.
 * The chosen play list is stored as JSON and matched against a new scan by path, so equality is
 * the path alone; selected (picked in the scan list) and curPlay (now playing) are state.
 */
public class MusicModel implements Serializable {

    private String song;
    private String singer;
    private String album;
    private String path;
    private String musicUri;
    private int duration;
    private long size;
    public boolean selected;
    private boolean curPlay;

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMusicUri() {
        return musicUri;
    }

    public void setMusicUri(String musicUri) {
        this.musicUri = musicUri;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCurPlay() {
        return curPlay;
    }

    public void setCurPlay(boolean curPlay) {
        this.curPlay = curPlay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicModel)) {
            return false;
        }
        return Objects.equals(path, ((MusicModel) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
