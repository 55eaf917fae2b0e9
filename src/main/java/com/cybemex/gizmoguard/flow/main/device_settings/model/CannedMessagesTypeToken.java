/*
 * Captures the generic type ArrayList<CannedMessage> so Gson can deserialize canned message lists.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.CannedMessage;

class CannedMessagesTypeToken extends TypeToken<ArrayList<CannedMessage>> {
}
