package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

/**
 * One goods item of the mall goods list.
 * No caller reads its fields yet, so it declares none.
 */
public class GoodsModel implements Serializable {
}
