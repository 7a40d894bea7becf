package com.fenrivel.android.avatalk.agora.model;

/**
 * An RTM signalling message of a voice room: {type, action, data}. type names the area (e.g. "HALL",
 * "mic", "Guild", "sud_game"), action the event, data its payload; json optionally carries the payload
 * as a JSON string as well.
 */
public class PartyRtmModel<T> {

    private String type;
    private String action;
    private T data;
    private String json;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
