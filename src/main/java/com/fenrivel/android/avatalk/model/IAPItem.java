package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One in-app purchase item of an IAP or limit-chat config.
 * No caller reads its fields yet, so it declares none.
 */
public class IAPItem implements Serializable {
}
