package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings store: string and int values kept in the app's default shared preferences.
 * The app's code reaches it both through INSTANCE and statically.
 */
object SettingsLogger {

    @Suppress("DEPRECATION")
    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /** The stored int, or null when the key was never stored. */
    @JvmStatic
    fun getInt(context: Context, key: String): Int? {
        val prefs = prefs(context)
        return if (prefs.contains(key)) prefs.getInt(key, 0) else null
    }

    @JvmStatic
    fun setInt(value: Int, context: Context, key: String) {
        prefs(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        prefs(context).getString(key, defaultValue)

    @JvmStatic
    fun setString(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }
}
