package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

/**
 * The goods of the signed-in user's bag that a hall can use as its background.
 */
public class BagGoodListModel implements Serializable {

}
