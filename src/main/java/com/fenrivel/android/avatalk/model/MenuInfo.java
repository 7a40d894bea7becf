package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * An entry of a menu dialog.
 */
public class MenuInfo implements Serializable {

}
