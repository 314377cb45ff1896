package com.zenreria.videowallpaper;

/**
 * Video wallpaper holder that DetailsShowActivity creates; the app calls nothing on it beyond
 * the constructor.
 */
public class VideoWallpaper {
}
