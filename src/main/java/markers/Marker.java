/*
 * Holds one symbol string, fixed at construction.
 */
package markers;

// A named symbol.
public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }
}
