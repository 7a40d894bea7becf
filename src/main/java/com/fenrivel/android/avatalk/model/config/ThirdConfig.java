package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * Which third-party sign-ins the app config hides.
 * No caller reads its fields yet, so it declares none.
 */
public class ThirdConfig implements Serializable {
}
