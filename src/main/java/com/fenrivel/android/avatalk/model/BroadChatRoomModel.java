/*
 * Serializable broadcast message whose identity is msg_id and whose sort order is createTime,
 * newest first.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class BroadChatRoomModel implements Serializable, Comparable {

    public static final String MSG_TYPE_GRAPHIC = "user";
    public static final String MSG_TYPE_TEXT = "text";

    public String msg_id;
    public String msg_type;

    public BroadcastBodyModel msg_body;

    public long msg_expire_time;

    public long createTime;

    public boolean equals(Object obj) {
        // Equality rests on msg_id alone, and only a non-null msg_id can match. hashCode uses the
        // same field, so equal messages hash alike.
        if (obj instanceof BroadChatRoomModel) {
            BroadChatRoomModel data = (BroadChatRoomModel) obj;
            return msg_id != null && msg_id.equals(data.msg_id);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return msg_id != null ? msg_id.hashCode() : super.hashCode();
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof BroadChatRoomModel) {
            long createTimeT = (this.createTime);
            long createTimeOther = (((BroadChatRoomModel) o).createTime);

            long l = createTimeOther - createTimeT;
            if (l > 0) {
                return 1;
            } else if (l == 0) {
                return 0;
            } else {
                return -1;
            }
        }
        return -1;
    }
}
