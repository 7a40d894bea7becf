package com.fenrivel.android.avatalk.model.request.mall;

import java.io.Serializable;

/**
 * The search criteria of a mall goods search request.
 * No caller reads its fields yet, so it declares none.
 */
public class SearchRequestModel implements Serializable {
}
