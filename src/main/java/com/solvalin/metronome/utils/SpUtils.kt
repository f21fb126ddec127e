/*
 * Reads and writes app settings in the default MMKV store by key. Each read returns the caller's
 * default when the store is unavailable or the key is absent. put writes a few value types or
 * removes the key for null. setArray spreads a list over numbered keys, with each item stored as
 * Gson JSON.
 */
package com.solvalin.metronome.utils

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Key-value settings over the default MMKV store (MMKV.initialize runs in BaseApplication).
 */
object SpUtils {

    /**
     * Fetched anew on each access. A null store turns reads into defaults and writes into no-ops.
     */
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int =
        mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        mmkv?.decodeLong(key, defaultValue) ?: defaultValue

    /**
     * Stores a Boolean, Int, Long or Parcelable under key; null removes the key, so reads fall back to
     * their defaults.
     */
    fun put(key: String, value: Any?) {
        val store = mmkv ?: return
        // Strings and other unlisted types throw IllegalArgumentException; setArray writes its
        // JSON strings to the store directly.
        when (value) {
            null -> store.removeValueForKey(key)
            is Boolean -> store.encode(key, value)
            is Int -> store.encode(key, value)
            is Long -> store.encode(key, value)
            is Parcelable -> store.encode(key, value)
            else -> throw IllegalArgumentException("SpUtils.put: unsupported type ${value.javaClass.name}")
        }
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    /**
     * Stores a list as key+"size" (Int) and key+i (the item as Gson JSON), the layout that
     * SoundRepository and RunChangeFragment read back. A null list is stored as an empty one.
     */
    fun setArray(list: List<*>?, key: String) {
        val store = mmkv ?: return
        val items = list ?: emptyList<Any>()
        val gson = Gson()
        // For key "list" and two items, this writes listsize = 2, list0 and list1. Keys from a
        // longer earlier list stay in the store.
        store.encode(key + "size", items.size)
        items.forEachIndexed { i, item -> store.encode(key + i, gson.toJson(item)) }
    }
}
