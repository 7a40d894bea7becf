/*
 * Delivers a chosen list of MusicModel items; the list reference is kept exactly as passed, with
 * no copy and no null check.
 */
package com.fenrivel.android.avatalk.event;

import com.fenrivel.android.avatalk.ui.music.MusicModel;

import java.util.List;

public class SelectMusicEvent {

    private List<MusicModel> musicResult;

    public SelectMusicEvent(List<MusicModel> musicResult) {
        this.musicResult = musicResult;
    }

    public List<MusicModel> getMusicResult() {
        return musicResult;
    }
}
