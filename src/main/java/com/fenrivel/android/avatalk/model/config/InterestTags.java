package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * One tag of an interest in the interest config.
 * No caller reads its fields yet, so it declares none.
 */
public class InterestTags implements Serializable {
}
