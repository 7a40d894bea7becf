/*
 * Returns the ids from a party creation as the data of a BaseModel response: a numeric room_id and
 * a string party_id.
 */
package com.fenrivel.android.avatalk.model;

public class PartyCreateResponse extends BaseModel {

    private PartyCreateModel data;

    public PartyCreateModel getData() {
        return data;
    }

    public void setData(PartyCreateModel data) {
        this.data = data;
    }

    public static class PartyCreateModel {

        /**
         * Because this is an int, a value that is never set reads as 0 rather than null.
         */
        private int room_id;
        private String party_id;

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getParty_id() {
            return party_id;
        }

        public void setParty_id(String party_id) {
            this.party_id = party_id;
        }
    }
}
