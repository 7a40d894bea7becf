package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

/**
 * The H5 page settings of the noble and task-centre pages in the app config.
 * No caller reads its fields yet, so it declares none.
 */
public class NobleH5Config implements Serializable {
}
