/*
 * Plays one stream in a VideoView with a play/pause button, a seek bar and elapsed and total time
 * labels. onCreate turns the "media" Bundle back into a MediaItem, shows its first image as cover
 * art, hands its URL to the VideoView and wires the prepared, error, completion, button and
 * seek-bar listeners. Only then does it call play() or pause(). Those two methods are the only
 * places that start and stop progressUpdater on the main-thread handler, so the labels move only
 * while playing.
 */
package com.blogspot.zenmemex.mediaplayer

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.toolbox.NetworkImageView
import com.blogspot.zenmemex.R
import com.blogspot.zenmemex.utils.CustomVolleyRequest
import com.blogspot.zenmemex.utils.MediaItem
import com.blogspot.zenmemex.utils.Utils

/**
 * Plays the "media" item's URL locally in a VideoView. With "shouldStart" true it starts at once;
 * otherwise it waits, paused, for the play control.
 */
class LocalPlayerActivity : AppCompatActivity() {

    /**
     * LocalPlayerActivityTest and MainActivityTest read these views directly, so they are not
     * private. All are assigned in onCreate before any listener can reach them.
     */
    lateinit var videoView: VideoView
    lateinit var playPause: Button
    lateinit var seekBar: SeekBar
    lateinit var startText: TextView
    lateinit var endText: TextView
    lateinit var loading: ProgressBar
    lateinit var coverArt: NetworkImageView
    /**
     * Bound to the main looper so the updater runs on the UI thread and may touch views. Under
     * Robolectric it runs when a test idles the main looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    // While playing, the seek bar and the start text follow the position once a second.
    private val progressUpdater = object : Runnable {
        override fun run() {
            showPosition(videoView.currentPosition)
            // Each run reposts itself 1000 ms later, so the chain keeps going until pause()
            // removes it.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_activity)
        title = intent.getStringExtra("Title")
        videoView = findViewById(R.id.videoView1)
        playPause = findViewById(R.id.play_circle)
        seekBar = findViewById(R.id.seekBar1)
        startText = findViewById(R.id.startText)
        endText = findViewById(R.id.endText)
        loading = findViewById(R.id.progressBar1)
        coverArt = findViewById(R.id.coverArtView)

        // Without a "media" extra the screen shows only an error dialog. The spinner is hidden,
        // the button disabled, and onCreate returns before any VideoView listener or URL is set.
        val bundle = intent.getBundleExtra("media")
        if (bundle == null) {
            loading.visibility = View.GONE
            playPause.isEnabled = false
            Utils.showErrorDialog(this, getString(R.string.no_video_found))
            return
        }
        val media = MediaItem.fromBundle(bundle)
        // This image stays over the video until play() hides it; pause() never shows it again.
        coverArt.setImageUrl(media.getImage(0),
            CustomVolleyRequest.getInstance(applicationContext)!!.imageLoader)

        videoView.setOnPreparedListener { mp ->
            loading.visibility = View.GONE
            // The seek bar's range is the duration in milliseconds, so its progress values are
            // positions that seekTo accepts directly. A duration of 3725000 shows as "1:02:05".
            seekBar.max = mp.duration
            endText.text = Utils.formatMillis(mp.duration)
            showPosition(videoView.currentPosition)
        }
        videoView.setOnErrorListener { _, what, extra ->
            loading.visibility = View.GONE
            pause()
            // extra is tested first, so a timeout wins even when what is SERVER_DIED. (UNKNOWN,
            // IO) and (SERVER_DIED, 0) both give the server message; anything else gives the
            // generic one.
            val message = when {
                extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT -> R.string.video_error_media_load_timeout
                what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || extra == MediaPlayer.MEDIA_ERROR_IO ->
                    R.string.video_error_server_unaccessible
                else -> R.string.video_error_unknown_error
            }
            Utils.showErrorDialog(this, getString(message))
            // Returning true marks the error handled, so VideoView shows no dialog of its own and
            // does not call the completion listener.
            true
        }
        videoView.setOnCompletionListener { pause() }
        // Preparation is asynchronous; the spinner stays up until the prepared or error listener
        // hides it.
        videoView.setVideoURI(Uri.parse(media.getUrl()))

        playPause.setOnClickListener { if (videoView.isPlaying) pause() else play() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // showPosition also sets progress, which calls this listener with fromUser false.
                // Without the check, every tick would seek to the spot already playing.
                if (fromUser) {
                    videoView.seekTo(progress)
                    startText.text = Utils.formatMillis(progress)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        // start() before preparation is allowed: VideoView keeps the request and begins once
        // prepared. The default false leaves the player paused on its cover art.
        if (intent.getBooleanExtra("shouldStart", false)) play() else pause()
    }

    override fun onPause() {
        super.onPause()
        // Nothing restarts playback on return, so the user presses play again.
        if (videoView.isPlaying) pause()
    }

    private fun play() {
        videoView.start()
        coverArt.visibility = View.GONE
        playPause.setText(R.string.pause)
        handler.post(progressUpdater)
    }

    private fun pause() {
        videoView.pause()
        playPause.setText(R.string.play)
        handler.removeCallbacks(progressUpdater)
    }

    /**
     * Shared by the prepared listener and the updater. position is in milliseconds, the same unit
     * as seekBar.max.
     */
    private fun showPosition(position: Int) {
        seekBar.progress = position
        startText.text = Utils.formatMillis(position)
    }
}
