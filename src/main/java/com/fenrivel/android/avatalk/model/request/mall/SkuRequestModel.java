package com.fenrivel.android.avatalk.model.request.mall;

import java.io.Serializable;

/**
 * One SKU of a mall purchase request.
 * No caller reads its fields yet, so it declares none.
 */
public class SkuRequestModel implements Serializable {
}
