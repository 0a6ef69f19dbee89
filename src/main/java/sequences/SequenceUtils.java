/*
 * Collects a sequence eagerly into a new ArrayList, in iteration order.
 */
package sequences;

import java.util.ArrayList;
import java.util.List;

// Operations on sequences.
public final class SequenceUtils {
    public static <T> List<T> toList(ValueSequence<T> sequence) {
        List<T> list = new ArrayList<>();
        for (T t : sequence) {
            list.add(t);
        }
        return list;
    }
}
