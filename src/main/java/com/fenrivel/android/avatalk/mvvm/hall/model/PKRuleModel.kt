/*
 * Parcels one PK rule: its int rule, followed by two optional RuleTextModel texts that are each
 * guarded by a presence int. These records sit inline inside PKRuleBaseModel's lists, so any
 * change to this layout shifts every read that follows them.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class PKRuleModel(
    var rule: Int = 0,
    var title_language_text : RuleTextModel? = null,
    var rule_language_text : RuleTextModel? = null

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rule)
        // 0 marks null; otherwise 1 is written, followed by the item
        val titleText = title_language_text
        if (titleText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleText.writeToParcel(parcel, flags)
        }
        val ruleText = rule_language_text
        if (ruleText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ruleText.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PKRuleModel> {
        override fun createFromParcel(parcel: Parcel): PKRuleModel {
            // Kotlin evaluates constructor arguments from left to right, so the reads follow the
            // writer's order: rule, then the title flag and text, then the rule-text flag and
            // text.
            return PKRuleModel(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else RuleTextModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) RuleTextModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PKRuleModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PKRuleModel> = Creator()
    }
}
