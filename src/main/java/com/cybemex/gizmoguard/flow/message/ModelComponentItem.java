package com.cybemex.gizmoguard.flow.message;

import com.google.gson.annotations.SerializedName;

import unnamed.Logger2;

/**
 * One part of a watch message: type 0 is plain text, type 1 an emoji token. The list of parts is
 * stored as JSON in messages.listComponentItem.
 */
public class ModelComponentItem {

    @SerializedName("type")
    private int type;

    @SerializedName("text")
    private String text;

    public ModelComponentItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void displayDebug() {
        Logger2.logInfo("type = " + type + ", text = " + text);
    }
}
