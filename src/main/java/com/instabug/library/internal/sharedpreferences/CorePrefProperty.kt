/*
 * Builds delegated properties that store values in the core preferences file. Every builder
 * returns an object whose getPref() returns corePreferences, so all these properties share one
 * SharedPreferences, which stays null until an application context exists. Percentage features go
 * through PercentageFeatureReadWriteStrategy, and other values through the default strategy or the
 * base PreferencesProperty.
 */
package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeatureReadWriteStrategy
import com.instabug.library.util.nullRetryLazy
import kotlin.properties.ReadWriteProperty

const val IBG_CORE_PREF_FILE = "instabug"

// Retried on each access until an application context is available.
val corePreferences: SharedPreferences? by nullRetryLazy {
    Instabug.getApplicationContext()?.let {
        CoreServiceLocator.getInstabugSharedPreferences(it, IBG_CORE_PREF_FILE)
    }
}

fun corePercentagePref(
    key: String,
    defaultValue: PercentageFeature = PercentageFeature()
): ReadWriteProperty<Any, PercentageFeature> = coreReadWriteStrategyPreferencesProperty(
    key,
    defaultValue,
    PercentageFeatureReadWriteStrategy()
)

/**
 * Backed by the base PreferencesProperty, not the strategy-based subclass used by the other
 * builders here.
 */
fun <T> corePref(key: String, value: T): ReadWriteProperty<Any, T> =
    object : PreferencesProperty<T>(key, value) {
        override fun getPref(): SharedPreferences? = corePreferences
    }

fun <T> corePref(keyValue: Pair<String, T>): ReadWriteProperty<Any, T> =
    corePref(keyValue.first, keyValue.second)

fun corePrefFactory(): PreferencesPropertyFactory = object : PreferencesPropertyFactory {
    override fun <T> create(key: String, values: T): PreferencesProperty<T> =
        if (values == null || values is PercentageFeature) {
            coreReadWriteStrategyPreferencesProperty(
                key,
                values as PercentageFeature?,
                PercentageFeatureReadWriteStrategy()
            ) as PreferencesProperty<T>
        } else {
            coreReadWriteStrategyPreferencesProperty(key, values)
        }
}

private fun <T : Any?> coreReadWriteStrategyPreferencesProperty(
    key: String,
    value: T,
    readWriteStrategy: ReadWriteStrategyPreferencesProperty.ReadWriteStrategy = DefaultReadWriteStrategy()
): PreferencesProperty<T> = object : ReadWriteStrategyPreferencesProperty<T>(
    key,
    value,
    readWriteStrategy
) {
    override fun getPref(): SharedPreferences? = corePreferences
}
