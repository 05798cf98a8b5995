/*
 * Builds MainActivity, runs the work already queued on the main looper, then draws the window's
 * decor view into a bitmap of the same size and saves it as PNG. NATIVE graphics mode is what
 * makes drawing produce real pixels.
 */
package com.blogspot.zenmemex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The start, not a test (the test command leaves it out): `mvn -B test -Dtest=StartApp` opens
 * MainActivity on a phone-sized screen and writes what it draws to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idle() runs only tasks already due and does not advance the clock, so delayed posts are
        // not in the picture.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        // At xhdpi each dp is 2 px, so the 360 dp width becomes 720 px.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory. target/ must exist, or FileOutputStream
        // throws; PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/screen.png")
    }
}
