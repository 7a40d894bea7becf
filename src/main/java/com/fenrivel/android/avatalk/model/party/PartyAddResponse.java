/*
 * Declares no members of its own, so all of its state comes from BaseModel.
 */
package com.fenrivel.android.avatalk.model.party;

import com.fenrivel.android.avatalk.model.BaseModel;

public class PartyAddResponse extends BaseModel {

}
