package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

/**
 * One category of the mall goods list.
 * No caller reads its fields yet, so it declares none.
 */
public class CategoriesModel implements Serializable {
}
