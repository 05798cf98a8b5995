/*
 * Lazily builds one process-wide Volley request queue and image loader from the first context
 * passed in. The init block creates and starts a queue backed by a disk cache, then wraps it in an
 * image loader that keeps bitmaps in a small in-memory cache.
 */
package com.blogspot.zenmemex.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.ImageLoader

/**
 * Helper class that is used to provide references to initialized
 * RequestQueue(s) and ImageLoader(s)
 */
class CustomVolleyRequest private constructor(private var context: Context?) {
    val imageLoader: ImageLoader
    private var requestQueue: RequestQueue? = null

    private fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            val cacheDir = context!!.cacheDir
            // The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache
            // directory.
            val cache = DiskBasedCache(cacheDir, 10 * 1024 * 1024)
            val network: Network = BasicNetwork(HurlStack())
            requestQueue = RequestQueue(cache, network).apply {
                start()
            }
        }
        return requestQueue as RequestQueue
    }

    companion object {
        private var customVolleyRequest: CustomVolleyRequest? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CustomVolleyRequest? {
            // Later calls skip construction, so their context argument is ignored.
            if (customVolleyRequest == null) {
                customVolleyRequest = CustomVolleyRequest(context)
            }
            return customVolleyRequest
        }
    }

    init {
        // The queue must exist before the loader is built, because the loader is handed it.
        requestQueue = getRequestQueue()
        imageLoader = ImageLoader(requestQueue, object : ImageLoader.ImageCache {
            // With no sizeOf override each entry counts as one, so at most 20 bitmaps are kept.
            private val cache = LruCache<String, Bitmap>(20)
            override fun getBitmap(url: String): Bitmap? {
                return cache[url]
            }

            override fun putBitmap(url: String, bitmap: Bitmap) {
                cache.put(url, bitmap)
            }
        })
    }
}
