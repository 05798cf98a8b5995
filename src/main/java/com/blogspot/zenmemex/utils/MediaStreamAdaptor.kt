/*
 * Binds a list of streams to cards in a RecyclerView. A tap opens LocalPlayerActivity with a media
 * bundle built from the stream's url. A long press checks that card, unchecks the other visible
 * cards and opens a contextual action bar. That bar shows the filled or unfilled favourite icon
 * according to isFav and can mark the stream as a favourite through Utils.
 */
package com.blogspot.zenmemex.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.blogspot.zenmemex.R
import com.blogspot.zenmemex.mediaplayer.LocalPlayerActivity
import com.blogspot.zenmemex.model.StreamUrl
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList

/**
 * A custom adapter to use with the RecyclerView widget.
 */
class MediaStreamAdaptor(c: Context? = null, private val dataSet: ArrayList<StreamUrl>) : RecyclerView.Adapter<MediaStreamAdaptor.ViewHolder>() {
    /**
     * Holds the same list as dataSet and is assigned in init.
     */
    var streams: ArrayList<StreamUrl>
    /**
     * c and ctx both hold the constructor context: taps start activities through ctx, while long
     * presses and the action bar use c.
     */
    var c: Context?
    var ctx: Context? = c

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.stream_model, viewGroup, false)
        return ViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The listeners capture this position at bind time.
        val stream = dataSet[position]
        viewHolder.itemView.setOnClickListener { v ->
            val intent = Intent(v.context, LocalPlayerActivity::class.java)
            var videoBundle: Bundle? = null
            // A null url leaves videoBundle null, so the activity still starts, with a null media
            // extra.
            stream.url?.apply {
                videoBundle = VideoProvider.buildMediaWithUrl(this)?.toBundle()
            }
            intent.apply {
                putExtra("media", videoBundle)
                putExtra("logo", "")
                putExtra("Title", "Video")
                putExtra("tvtype", "0")
            }
            ctx?.apply {
                startActivity(intent)
            }

        }
        viewHolder.itemView.setOnLongClickListener { view: View ->
            val activity = c as AppCompatActivity
            val vCard = view as MaterialCardView
            vCard.setChecked(!vCard.isChecked())
            // Only one card stays selected at a time
            val recyclerView = vCard.parent as RecyclerView
            // Only the attached children are visited, and each must be a MaterialCardView or the
            // cast fails.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i) as MaterialCardView
                if (child.isChecked && vCard != child) {
                    child.isChecked = false
                }
            }
            // Resolves to the private extension below, because the activity's own method takes a
            // callback rather than a card and a position.
            activity.startSupportActionMode(vCard, position)
            true
        }
    }

    // Return the size of your dataSet (invoked by the layout manager)
    override fun getItemCount(): Int {
        return dataSet.size
    }

    private fun AppCompatActivity.startSupportActionMode(vCard: MaterialCardView, position: Int) {
        val stream = dataSet[position]

        val mode = startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
                val inflater: MenuInflater = MenuInflater(c)
                inflater.inflate(R.menu.top_app_bar_long, menu)
                // An isFav of 1 hides the unfilled icon and any other value hides the filled one,
                // so exactly one icon shows.
                if (stream.isFav == 1) {
                    menu.findItem(R.id.favorite_unfilled_icon).isVisible = false
                } else {
                    menu.findItem(R.id.favorite_icon).isVisible = false
                }
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                // Only the unfilled icon changes state: it marks the stream as a favourite, saves
                // it, then swaps the two icons in place.
                if (item.itemId == R.id.favorite_unfilled_icon) {
                    stream.isFav = 1
                    Utils.saveFavourites(stream, c!!.applicationContext)
                    mode.menu.findItem(R.id.favorite_unfilled_icon).isVisible = false
                    mode.menu.findItem(R.id.favorite_icon).isVisible = true
                }
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                // Closing the action bar clears the selection made by the long press.
                vCard.isChecked = false
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false
            }
        })
        // Titles the action bar with the stream url.
        mode!!.title = stream.url
    }

    init {
        streams = dataSet
        this.c = c
    }
}
