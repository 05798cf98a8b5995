/*
 * Builds a MediaItem from a bare stream URL. The URL serves as the media address and is added
 * twice as an image, first as the small one and then as the big one. The title is fixed to
 * "Video", the studio and subtitle are empty, the MIME type is null and the duration is 100.
 */
package com.blogspot.zenmemex.utils

class VideoProvider {

    companion object {

        @JvmStatic fun buildMediaWithUrl(url: String): MediaItem {
            return buildMediaInfo("Video", "", "", 100, url, null, url, url);
        }

        private fun buildMediaInfo(title: String, studio: String, subTitle: String,
                                   duration: Int, url: String?, mimeType: String?, imgUrl: String?, bigImageUrl: String?): MediaItem {
            var mediaItem = MediaItem();
            mediaItem.setUrl(url);
            mediaItem.setTitle(title);
            mediaItem.setSubTitle(subTitle);
            mediaItem.setStudio(studio);
            mediaItem.addImage(imgUrl);
            mediaItem.addImage(bigImageUrl);
            mediaItem.setContentType(mimeType);
            mediaItem.setDuration(duration);

            return mediaItem;
        }
    }
}
