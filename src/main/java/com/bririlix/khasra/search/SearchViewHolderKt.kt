@file:JvmName("SearchViewHolderKt")

package com.bririlix.khasra.search

import android.content.SharedPreferences

internal fun SharedPreferences.edit(function: SharedPreferences.Editor.() -> Unit) {
    edit().function()
}
