/*
 * Checks Utils, Prefs and VideoProvider against fixed inputs and expected outputs. Prefs.init runs
 * before every test because Prefs needs the application context.
 */
package com.blogspot.zenmemex.utils

import com.blogspot.zenmemex.model.StreamUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Before
    fun initPrefs() = Prefs.init(RuntimeEnvironment.getApplication())

    @Test
    fun formatMillisShowsHoursOnlyWhenThereAreAny() {
        // 65999 ms is 65.999 s, shown as "1:05": seconds are cut, not rounded. Hours appear only
        // when there is at least one.
        assertEquals("1:02:05", Utils.formatMillis(3725000))
        assertEquals("1:05", Utils.formatMillis(65999))
        assertEquals("0:00", Utils.formatMillis(0))
    }

    @Test
    fun prefsKeepEachTypeAndRefuseOthers() {
        Prefs["s"] = "text"
        Prefs["i"] = 7
        Prefs["b"] = true
        Prefs["f"] = 1.5f
        Prefs["l"] = 9L
        assertEquals("text", Prefs.get<String>("s"))
        assertEquals(7, Prefs.get<Int>("i"))
        assertEquals(true, Prefs.get<Boolean>("b"))
        assertEquals(1.5f, Prefs.get<Float>("f"))
        assertEquals(9L, Prefs.get<Long>("l"))
        // A missing Int comes back as -1 unless the caller passes its own default, as with 4
        // below.
        assertEquals(-1, Prefs.get<Int>("missing"))
        assertEquals(4, Prefs["missing", 4])

        // Storing null removes the key. Double is neither stored nor read; both directions throw
        // UnsupportedOperationException.
        Prefs["s"] = null as String?
        assertFalse(Prefs.preferences.contains("s"))
        assertThrows(UnsupportedOperationException::class.java) { Prefs["d"] = 2.0 }
        assertThrows(UnsupportedOperationException::class.java) { Prefs.get<Double>("d") }
    }

    @Test
    fun storedListKeepsEntryMissingAKey() {
        // Entry "b" lacks userid and imagepath but must still be listed, in order.
        Prefs["FAV_STREAM_URL_LIST"] =
            """[{"url":"a","userid":"","imagepath":""},{"url":"b"},{"url":"c","userid":"","imagepath":""}]"""
        assertEquals(listOf("a", "b", "c"), Utils.getFavouritesList(null).map { it.url })

        // Saving appends at the end of the stored list.
        Utils.saveFavourites(StreamUrl("d", "", "", 1), null)
        assertEquals(listOf("a", "b", "c", "d"), Utils.getFavouritesList(null).map { it.url })
    }

    @Test
    fun mediaItemRoundTripsThroughItsBundle() {
        val item = VideoProvider.buildMediaWithUrl("http://localhost:9/a.m3u8")
        val bundle = item.toBundle()
        val back = MediaItem.fromBundle(bundle)
        assertEquals("http://localhost:9/a.m3u8", back.getUrl())
        // buildMediaWithUrl also uses the URL as image 0. Its title is "Video" and its duration
        // 100.
        assertEquals("http://localhost:9/a.m3u8", back.getImage(0))
        val again = back.toBundle()
        assertEquals(bundle.keySet(), again.keySet())
        // A second round trip must give the same keys and values, so toBundle and fromBundle lose
        // nothing. Passing the key as the message names the field that differs.
        for (key in bundle.keySet()) assertEquals(key, bundle.get(key), again.get(key))
        assertEquals("Video", again.getString("title"))
        assertEquals(100, again.getInt("duration"))
    }
}
