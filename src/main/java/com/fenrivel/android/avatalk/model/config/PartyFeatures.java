package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * One party feature switch of the features config.
 * No caller reads its fields yet, so it declares none.
 */
public class PartyFeatures implements Serializable {
}
