package io.noties.markwon.image.destination;

/**
 * Image destination slot of the configuration; no image is drawn.
 */
public class ImageDestinationProcessor {
    /** Default destination. */
    public static class NoOp extends ImageDestinationProcessor {
    }
}
