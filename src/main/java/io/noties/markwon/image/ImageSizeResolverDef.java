package io.noties.markwon.image;

/**
 * Image size slot of the configuration; no image is drawn.
 */
public class ImageSizeResolverDef {
}
