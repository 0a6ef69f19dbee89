package io.noties.markwon.image;

/**
 * Image loader slot of the configuration; no image is drawn.
 */
public class AsyncDrawableLoader {
}
