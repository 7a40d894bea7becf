/*
 * Serializes a set of PK rule lists, plus max and min PK time bounds, to a Parcel and back.
 * writeToParcel writes mode first as a string list, then the three PKRuleModel lists through
 * writeRuleList, then max_pk_time and min_pk_time. Creator.createFromParcel reads them in exactly
 * that order, and readRuleList mirrors writeRuleList. Each list carries its own flag and count, so
 * the next list's flag starts right after the previous list's last item.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class PKRuleBaseModel(
    var mode: List<String>? = null,
    var hall_pk_rule: List<PKRuleModel>? = null,
    var hall_pk_help_rule: List<PKRuleModel>? = null,
    var fast_new_bie_pk_help: List<PKRuleModel>? = null,
    var max_pk_time: Int = 0,
    var min_pk_time: Int = 0

) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeStringList handles a null list itself, and createStringArrayList returns null
            // in that case, so mode needs no separate flag.
            parcel.writeStringList(mode)
            writeRuleList(parcel, hall_pk_rule, flags)
            writeRuleList(parcel, hall_pk_help_rule, flags)
            writeRuleList(parcel, fast_new_bie_pk_help, flags)
            // Max is written before min, and the reader takes them in that same order; changing
            // the order on only one side would swap the two bounds.
            parcel.writeInt(max_pk_time)
            parcel.writeInt(min_pk_time)
        }

        // 0 marks null; otherwise 1 is written, followed by the size and the items
        private fun writeRuleList(parcel: Parcel, rules: List<PKRuleModel>?, flags: Int) {
            if (rules == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(rules.size)
                for (rule in rules) {
                    rule.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<PKRuleBaseModel> {
            override fun createFromParcel(parcel: Parcel): PKRuleBaseModel {
                val mode = parcel.createStringArrayList()
                val hallPkRule = readRuleList(parcel)
                val hallPkHelpRule = readRuleList(parcel)
                val fastNewBiePkHelp = readRuleList(parcel)
                val maxPkTime = parcel.readInt()
                val minPkTime = parcel.readInt()
                return PKRuleBaseModel(mode, hallPkRule, hallPkHelpRule, fastNewBiePkHelp, maxPkTime, minPkTime)
            }

            /**
             * Reads the flag, then the count, then that many PKRuleModel records. A list written
             * as flag 1 and size 0 comes back as an empty ArrayList, not as null.
             */
            private fun readRuleList(parcel: Parcel): ArrayList<PKRuleModel>? {
                if (parcel.readInt() == 0) {
                    return null
                }
                val size = parcel.readInt()
                val rules = ArrayList<PKRuleModel>(size)
                for (i in 0 until size) {
                    rules.add(PKRuleModel.CREATOR.createFromParcel(parcel))
                }
                return rules
            }

            override fun newArray(size: Int): Array<PKRuleBaseModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * A single stateless Creator instance serves every unparcel of PKRuleBaseModel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PKRuleBaseModel> = Creator()
        }

    }
