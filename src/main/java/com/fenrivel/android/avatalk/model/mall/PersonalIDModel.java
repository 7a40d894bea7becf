package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

/**
 * The personal-ID goods summary of the mall goods list.
 * No caller reads its fields yet, so it declares none.
 */
public class PersonalIDModel implements Serializable {
}
