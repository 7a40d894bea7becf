/*
 * Serializable body of a broadcast, holding its design, its target and a BannerModel used as the
 * redirect.
 */
package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.model.BannerModel;

import java.io.Serializable;

public class BroadcastBodyModel implements Serializable {

    public BroadcastDesign design;

    public BroadcastTo to;

    public BannerModel redirect;
}
