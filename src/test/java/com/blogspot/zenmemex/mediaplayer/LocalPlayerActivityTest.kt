/*
 * Tests the player by reaching it the way a user does: playFromMain types a URL into MainActivity,
 * presses Play and builds LocalPlayerActivity from the intent that click started. Robolectric's
 * VideoView loads no media, so the tests act as the media side themselves. They call the prepared,
 * error and seek-bar listeners that the shadows captured. Error dialogs are checked through the
 * latest dialog ShadowAlertDialog recorded.
 */
package com.blogspot.zenmemex.mediaplayer

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.blogspot.zenmemex.MainActivity
import com.blogspot.zenmemex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class LocalPlayerActivityTest {

    /** Types the URL on the main screen, presses Play and opens the player it starts. */
    private fun playFromMain(url: String): LocalPlayerActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.search.setText(url)
        main.playBtn.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(LocalPlayerActivity::class.java, intent).setup().get()
    }

    /** Plays the stream's part: the video is prepared with the given length. */
    private fun prepare(player: LocalPlayerActivity, url: String, duration: Int) {
        // Registering the length with no preparation delay lets the shadow MediaPlayer prepare at
        // once and report that duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(duration, 0))
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepare()
        // The activity's prepared listener receives this player, so seekBar.max and endText come
        // from its duration.
        shadowOf(player.videoView).onPreparedListener.onPrepared(mediaPlayer)
    }

    private fun errorMessage() =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun openedFromPlayWaitsForPlayControlAndShowsTimes() {
        val url = "http://localhost:9/live.mp4"
        val player = playFromMain(url)
        assertEquals(url, shadowOf(player.videoView).videoURIString)
        // shouldStart is false from Play, so cover art and spinner stay up and nothing plays.
        assertEquals(View.VISIBLE, player.coverArt.visibility)
        assertEquals(View.VISIBLE, player.loading.visibility)
        assertFalse(player.videoView.isPlaying)

        prepare(player, url, 3725000)
        assertEquals(View.GONE, player.loading.visibility)
        assertEquals("0:00", player.startText.text.toString())
        // 3725000 ms is 3725 s: 1 h, 2 min, 5 s.
        assertEquals("1:02:05", player.endText.text.toString())
        assertFalse(player.videoView.isPlaying)

        player.playPause.performClick()
        assertTrue(player.videoView.isPlaying)
        assertEquals(View.GONE, player.coverArt.visibility)
        assertEquals(player.getString(R.string.pause), player.playPause.text.toString())
        player.playPause.performClick()
        assertFalse(player.videoView.isPlaying)
        assertEquals(player.getString(R.string.play), player.playPause.text.toString())
    }

    @Test
    fun emptyUrlEndsInErrorDialog() {
        val player = playFromMain("")
        // An unknown error with extra 0 falls through to the generic message. The activity stays
        // open behind the dialog.
        shadowOf(player.videoView).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals(player.getString(R.string.video_error_unknown_error), errorMessage())
        assertFalse(player.isFinishing)
        assertEquals(View.GONE, player.loading.visibility)
    }

    @Test
    fun draggingSeekBarMovesPlaybackPosition() {
        val url = "http://localhost:9/movie.mp4"
        val player = playFromMain(url)
        prepare(player, url, 120000)
        // fromUser true takes the seek path: position 30000 ms and label "0:30".
        shadowOf(player.seekBar).onSeekBarChangeListener.onProgressChanged(player.seekBar, 30000, true)
        assertEquals(30000, player.videoView.currentPosition)
        assertEquals("0:30", player.startText.text.toString())
    }

    @Test
    fun errorsAndMissingMediaShowTheirMessages() {
        val player = playFromMain("http://localhost:9/gone.m3u8")
        val onError = shadowOf(player.videoView).onErrorListener
        // Each call raises a new dialog, and errorMessage reads only the newest. The three calls
        // cover a timeout in extra, SERVER_DIED in what, and IO in extra.
        onError.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT)
        assertEquals(player.getString(R.string.video_error_media_load_timeout), errorMessage())
        onError.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0)
        assertEquals(player.getString(R.string.video_error_server_unaccessible), errorMessage())
        onError.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        assertEquals(player.getString(R.string.video_error_server_unaccessible), errorMessage())

        // An intent without the "media" extra takes onCreate's early return.
        val noMedia = Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity::class.java)
        val empty = Robolectric.buildActivity(LocalPlayerActivity::class.java, noMedia).setup().get()
        assertEquals(empty.getString(R.string.no_video_found), errorMessage())
        assertFalse(empty.playPause.isEnabled)
    }
}
