@file:JvmName("SearchViewHolderKt")

package com.bririlix.khasra.search

import android.content.SharedPreferences

// Stub; the given function is never run
internal fun SharedPreferences.edit(function: () -> Unit) {}
