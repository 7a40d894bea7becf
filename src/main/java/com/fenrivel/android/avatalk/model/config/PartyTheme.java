package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * One party theme of the JSON config.
 * No caller reads its fields yet, so it declares none.
 */
public class PartyTheme implements Serializable {
}
