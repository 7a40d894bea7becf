/*
 * Holds one bundle of app configuration values: party themes and backgrounds, a pair of microphone
 * counts, gift scene strings, rotation tips, sensitive word entries, interest tags, gift entries
 * and a version string. Every list field starts as an empty ArrayList, so a fresh instance returns
 * empty lists rather than null. The two counts start at zero, and rotation_tips and config_version
 * start as null. Getters return the stored list itself, not a copy, so a caller's changes show up
 * in this object.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.base.model.GiftModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsonModel implements Serializable {

    /**
     * Setters store whatever list they receive, null included, so the empty default holds only
     * until a setter is called.
     */
    private List<PartyTheme> party_theme = new ArrayList<>();
    private List<PartyBackground> party_background = new ArrayList<>();
    /**
     * Nothing here keeps the min count at or below the max count, and both default to zero.
     */
    private int party_micophone_min_num;
    private int party_micophone_max_num;
    private List<String> gift_give_scene = new ArrayList<>();
    private RotationTips rotation_tips;
    private List<SensitiveWords> sensitive_words = new ArrayList<>();
    private List<InterestModel> interest_tags = new ArrayList<>();
    private List<GiftModel> gift_config = new ArrayList<>();
    private String config_version;

    public List<PartyTheme> getParty_theme() {
        return party_theme;
    }

    public void setParty_theme(List<PartyTheme> party_theme) {
        this.party_theme = party_theme;
    }

    public List<PartyBackground> getParty_background() {
        return party_background;
    }

    public void setParty_background(List<PartyBackground> party_background) {
        this.party_background = party_background;
    }

    public int getParty_micophone_min_num() {
        return party_micophone_min_num;
    }

    public void setParty_micophone_min_num(int party_micophone_min_num) {
        this.party_micophone_min_num = party_micophone_min_num;
    }

    public int getParty_micophone_max_num() {
        return party_micophone_max_num;
    }

    public void setParty_micophone_max_num(int party_micophone_max_num) {
        this.party_micophone_max_num = party_micophone_max_num;
    }

    public List<String> getGift_give_scene() {
        return gift_give_scene;
    }

    public void setGift_give_scene(List<String> gift_give_scene) {
        this.gift_give_scene = gift_give_scene;
    }

    public RotationTips getRotation_tips() {
        return rotation_tips;
    }

    public void setRotation_tips(RotationTips rotation_tips) {
        this.rotation_tips = rotation_tips;
    }

    public List<SensitiveWords> getSensitive_words() {
        return sensitive_words;
    }

    public void setSensitive_words(List<SensitiveWords> sensitive_words) {
        this.sensitive_words = sensitive_words;
    }

    public List<InterestModel> getInterest_tags() {
        return interest_tags;
    }

    public void setInterest_tags(List<InterestModel> interest_tags) {
        this.interest_tags = interest_tags;
    }

    public List<GiftModel> getGift_config() {
        return gift_config;
    }

    public void setGift_config(List<GiftModel> gift_config) {
        this.gift_config = gift_config;
    }

    public String getConfig_version() {
        return config_version;
    }

    public void setConfig_version(String config_version) {
        this.config_version = config_version;
    }
}
