package com.fenrivel.android.avatalk.model.notification;

import java.io.Serializable;

/**
 * What a notification shows and whether it plays a sound, flashes the light or vibrates ("1" or
 * "true" turns each on).
 */
public class NotificationBody implements Serializable {

    private String title;
    private String text;
    private String ticker;
    private String play_sound;
    private String play_lights;
    private String play_vibrate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getPlay_sound() {
        return play_sound;
    }

    public void setPlay_sound(String play_sound) {
        this.play_sound = play_sound;
    }

    public String getPlay_lights() {
        return play_lights;
    }

    public void setPlay_lights(String play_lights) {
        this.play_lights = play_lights;
    }

    public String getPlay_vibrate() {
        return play_vibrate;
    }

    public void setPlay_vibrate(String play_vibrate) {
        this.play_vibrate = play_vibrate;
    }
}
