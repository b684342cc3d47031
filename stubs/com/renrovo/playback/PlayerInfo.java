// Stand-in for the player SDK's status event: a code such as PLAY or ERROR with its data.
package com.renrovo.playback;

public class PlayerInfo {
    private final String code;
    private final String data;

    public PlayerInfo(String code, String data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
