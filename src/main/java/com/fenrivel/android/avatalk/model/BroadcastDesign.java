/*
 * Serializable look of a broadcast: localized text, a user profile and keywords, each of which
 * adds a color to localized text.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;
import java.util.List;

public class BroadcastDesign implements Serializable {

    public BaseLanguageModel text;

    public UserInfo user_profile;

    public List<KeyWord> key_words;

    public static class KeyWord extends BaseLanguageModel {

        public String color;

    }

}
