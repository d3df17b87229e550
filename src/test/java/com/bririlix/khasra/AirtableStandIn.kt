/*
 * Test helpers that run a local HTTP server from stubs/airtable and read the JSON it serves, so
 * tests can compare screens with expected titles. start sets the airtable.url property, so it must
 * run before the app reads that property. idleUntil lets a test wait for replies that arrive off
 * the main thread.
 */
package com.bririlix.khasra

import android.os.Looper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** Runs stubs/airtable/server.py on a free local port and points the app at it (system property airtable.url). */
object AirtableStandIn {
    /**
     * Port 0 lets the OS pick a free port. The socket is closed at once, so the server binds that
     * port later.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    private var process: Process? = null

    fun start() {
        // Each @Before calls start, and a process that is still alive is reused.
        if (process?.isAlive == true) return
        // Walks up from the working directory to the first folder holding stubs, so tests run from
        // either the module or the project root. first throws if no such folder exists.
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs").isDirectory }
        val p = ProcessBuilder("python3", "stubs/airtable/server.py", "--port", "$port").directory(root)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // Blocks until the server prints its first line, which is taken as the sign that it is
        // listening. The line's text is ignored.
        p.inputStream.bufferedReader().readLine()
        process = p
        System.setProperty("airtable.url", "http://127.0.0.1:$port/v0/")
        // The hook ends the process when the JVM exits, even if stop is never called.
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
    }

    fun stop() {
        // Waits up to 5 s for the process to exit, so a following start doesn't meet the old
        // server.
        process?.apply { destroy(); waitFor(5, TimeUnit.SECONDS) }
        process = null
    }
}

/** Titles of the stand-in's [table] records (stubs/airtable/base.json), SL descending. */
fun standInTitles(table: String): List<String> {
    val file = generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/airtable/base.json") }.first { it.exists() }
    val a = JSONObject(file.readText()).getJSONObject("bases").getJSONObject("appKhasraLocal01").getJSONArray(table)
    // Every record must have an integer SL and a string title, or JSONObject throws.
    return (0 until a.length()).map { a.getJSONObject(it).getJSONObject("fields") }
        .sortedByDescending { it.getInt("SL") }.map { it.getString("title") }
}

/** Runs main-looper work until [done] holds; network replies arrive on other threads. */
fun idleUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // The looper idles before done() is checked, so work already queued can satisfy the
        // condition without a sleep.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Throws IllegalStateException once the given seconds have passed, 10 by default.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
