package com.blogspot.zenmemex.utils

import android.content.Context
import android.content.SharedPreferences

/* Helper object class to easily set and get data from SharedPreferences*/
object Prefs {
    private const val APP_PREFERENCES = "app_preferences"
    /**
     * init must run before set or get, or this throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    /*Creates a SharedPreferences instance for this context*/
    fun init(context: Context) {
        preferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    }

    /*A function used to edit the shared preferences access with the specified data*/
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // Every set call gets its own editor. A null value matches `is String?` and reaches
        // putString, which removes the key.
        val editor = edit()
        operation(editor)
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }
    /*Sets the preference according to the type and the value that is passed */
    operator fun <T : Any> set(key: String, value: T?) = when (value) {
        is String? -> preferences.edit { it.putString(key, value) }
        is Int -> preferences.edit { it.putInt(key, value) }
        is Boolean -> preferences.edit { it.putBoolean(key, value) }
        is Float -> preferences.edit { it.putFloat(key, value) }
        is Long -> preferences.edit { it.putLong(key, value) }
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    /* Gets the preference associated with the provided key and returns the value associated with that key in SharedPreferences*/
    inline operator fun <reified T : Any> get(key: String, defaultValue: T? = null): T? {
        // Any type outside these five throws. A missing key returns defaultValue; with no default,
        // or one of the wrong type, it returns "", -1, false, -1f or -1L.
        return when (T::class) {
            String::class -> preferences.getString(key, defaultValue as? String ?: "")
            Int::class -> preferences.getInt(key, defaultValue as? Int ?: -1)
            Boolean::class -> preferences.getBoolean(key, defaultValue as? Boolean
                    ?: false)
            Float::class -> preferences.getFloat(key, defaultValue as? Float ?: -1f)
            Long::class -> preferences.getLong(key, defaultValue as? Long ?: -1)
            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T?
    }
}
