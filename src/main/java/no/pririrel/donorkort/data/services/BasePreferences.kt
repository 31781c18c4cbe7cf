/*
 * Stores typed values in a private SharedPreferences file and exposes them as Kotlin delegated
 * properties. A Property delegate reads and writes the file on every access, with no caching.
 * Strings, Longs and Booleans use native storage, and any other type is saved as Gson JSON.
 * Assigning null removes the key.
 */
package no.pririrel.donorkort.data.services

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class BasePreferences(
    context: Context,
    private val gson: Gson,
    name: String
) {
    /**
     * The name chooses the file, so subclasses with different names keep separate stores.
     */
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun <T : Any> get(key: String, type: KClass<T>) = Property(key, type)

    /**
     * The reified overload lets callers write get<Long>("key") without passing a KClass.
     */
    inline fun <reified T : Any> get(key: String) = get(key, T::class)

    fun clear() = prefs.edit().clear().apply()

    private fun <T : Any> getValue(key: String, type: KClass<T>) =
            when (type) {
                String::class -> prefs.getString(key, null)
                // Long.MIN_VALUE marks a missing key, so a stored Long.MIN_VALUE also reads back
                // as null.
                Long::class -> prefs.getLong(key, Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
                // A stored boolean reads the same with either default; a missing one does not
                Boolean::class ->
                    prefs.getBoolean(key, false).takeIf { it == prefs.getBoolean(key, true) }
                else -> gson.fromJson(prefs.getString(key, null), type.java)
            } as T?

    private fun <T : Any> setValue(key: String, value: T) {
        val editor = prefs.edit()

        when (value) {
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }

        // apply updates the in-memory values at once and writes to disk in the background, so the
        // next read already sees the change.
        editor.apply()
    }

    private fun remove(key: String) = prefs.edit().remove(key).apply()

    inner class Property<T : Any>(
        private val key: String,
        private val type: KClass<T>
    ) {
        // Has no backing field, so each read goes to the store and a null write deletes the key.
        private var value: T?
            get() = this@BasePreferences.getValue(key, type)
            set(value) = when (value) {
                null -> remove(key)
                else -> this@BasePreferences.setValue(key, value)
            }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T?) {
            value = newValue
        }
    }
}
