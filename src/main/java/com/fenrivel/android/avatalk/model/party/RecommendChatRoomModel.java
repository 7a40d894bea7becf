package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;

/**
 * A chat room recommended on the home planet.
 */
public class RecommendChatRoomModel implements Serializable {

}
