/*
 * Carries one stream's URL, titles, studio, content type, duration and image URLs, and converts
 * itself to and from a Bundle so it can ride in an Intent extra. toBundle writes each field under
 * a fixed key and fromBundle reads the same keys back, so the two methods and the key list must
 * change together. Keys absent from a Bundle come back as null strings, a duration of 0 and an
 * empty image list.
 */
package com.blogspot.zenmemex.utils

import android.os.Bundle

/**
 * A stream to play, as VideoProvider builds it. It travels to the player as a Bundle.
 */
class MediaItem {
    private var url: String? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var studio: String? = null
    private var contentType: String? = null
    private var duration = 0
    /**
     * May hold null entries, since addImage accepts null.
     */
    private var images = ArrayList<String?>()

    fun setUrl(url: String?) { this.url = url }
    fun setTitle(title: String?) { this.title = title }
    fun setSubTitle(subTitle: String?) { this.subTitle = subTitle }
    fun setStudio(studio: String?) { this.studio = studio }
    fun setContentType(contentType: String?) { this.contentType = contentType }
    fun setDuration(duration: Int) { this.duration = duration }
    fun addImage(url: String?) { images.add(url) }

    fun getUrl(): String? = url
    /**
     * An index past the end gives null instead of throwing; for example, getImage(0) on an item
     * with no images.
     */
    fun getImage(index: Int): String? = images.getOrNull(index)

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_URL, url)
        bundle.putString(KEY_TITLE, title)
        bundle.putString(KEY_SUBTITLE, subTitle)
        bundle.putString(KEY_STUDIO, studio)
        bundle.putString(KEY_CONTENT_TYPE, contentType)
        bundle.putInt(KEY_DURATION, duration)
        bundle.putStringArrayList(KEY_IMAGES, images)
        return bundle
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_STUDIO = "studio"
        private const val KEY_CONTENT_TYPE = "content-type"
        private const val KEY_DURATION = "duration"
        private const val KEY_IMAGES = "images"

        /**
         * JvmStatic lets Java callers write MediaItem.fromBundle without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaItem {
            val item = MediaItem()
            item.url = bundle.getString(KEY_URL)
            item.title = bundle.getString(KEY_TITLE)
            item.subTitle = bundle.getString(KEY_SUBTITLE)
            item.studio = bundle.getString(KEY_STUDIO)
            item.contentType = bundle.getString(KEY_CONTENT_TYPE)
            item.duration = bundle.getInt(KEY_DURATION)
            // getStringArrayList gives null when the key is missing, so the item still ends up
            // with an empty list it can add to.
            item.images = bundle.getStringArrayList(KEY_IMAGES) ?: ArrayList()
            return item
        }
    }
}
