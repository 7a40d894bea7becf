/*
 * Holds the data for one animation: its id and version, the file, sound and icon strings, two more
 * strings named drop and open, a starting frame and a bottom offset. It is a plain serializable
 * bean: values are only set and read, and no method checks or derives them.
 */
package com.fenrivel.android.model_library.model.config;

import java.io.Serializable;

public class SvgaModel implements Serializable {
    private String id;
    private String svga_file;
    private String svga_song;
    private String svga_icon;
    private String version;
    /**
     * Unlike the other strings, svga_drop and svga_open start as empty strings. Their getters
     * return "" rather than null until a setter stores something else.
     */
    private String svga_drop = "";
    private String svga_open = "";
    /**
     * Both ints are 0 when never set.
     */
    private int start_frames;
    private int bottom_offset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSvga_file() {
        return svga_file;
    }

    public void setSvga_file(String svga_file) {
        this.svga_file = svga_file;
    }

    public String getSvga_song() {
        return svga_song;
    }

    public void setSvga_song(String svga_song) {
        this.svga_song = svga_song;
    }

    public String getSvga_icon() {
        return svga_icon;
    }

    public void setSvga_icon(String svga_icon) {
        this.svga_icon = svga_icon;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getStart_frames() {
        return start_frames;
    }

    public void setStart_frames(int start_frames) {
        this.start_frames = start_frames;
    }

    public int getBottom_offset() {
        return bottom_offset;
    }

    public void setBottom_offset(int bottom_offset) {
        this.bottom_offset = bottom_offset;
    }

    public String getSvga_drop() {
        return svga_drop;
    }

    public void setSvga_drop(String svga_drop) {
        this.svga_drop = svga_drop;
    }

    public String getSvga_open() {
        return svga_open;
    }

    public void setSvga_open(String svga_open) {
        this.svga_open = svga_open;
    }

    @Override
    public String toString() {
        // Lists every field, including the two ints, for logging. Unset strings print as null,
        // except drop and open, which print as empty quotes.
        return "SvgaModel{" +
                "id='" + id + '\'' +
                ", svga_file='" + svga_file + '\'' +
                ", svga_song='" + svga_song + '\'' +
                ", svga_icon='" + svga_icon + '\'' +
                ", version='" + version + '\'' +
                ", svga_drop='" + svga_drop + '\'' +
                ", svga_open='" + svga_open + '\'' +
                ", start_frames=" + start_frames +
                ", bottom_offset=" + bottom_offset +
                '}';
    }
}
