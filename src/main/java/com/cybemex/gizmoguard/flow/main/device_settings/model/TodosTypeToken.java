package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.AlarmTask;

/**
 * Subclassing captures ArrayList<AlarmTask> at runtime despite erasure, for Gson.
 */
class TodosTypeToken extends TypeToken<ArrayList<AlarmTask>> {
}
