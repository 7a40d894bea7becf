package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * One sensitive-words entry of the JSON config.
 * No caller reads its fields yet, so it declares none.
 */
public class SensitiveWords implements Serializable {
}
