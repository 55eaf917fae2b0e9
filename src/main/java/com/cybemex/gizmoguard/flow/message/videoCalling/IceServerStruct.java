package com.cybemex.gizmoguard.flow.message.videoCalling;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A TURN server of a video call, as initVideoCall and answerVideoCall return it in
 * ice_server_list: its URIs and the temporary user name and password for them.
 */
public class IceServerStruct {
    @Getter
    @SerializedName("uris")
    private List<String> uris;
    @Getter
    @SerializedName("username")
    private String username;
    @Getter
    @SerializedName("password")
    private String password;
}
