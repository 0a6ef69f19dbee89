/*
 * Supplier of bytes that read moves into a caller's Buffer, bounded by byteCount, each source
 * paired with its own Timeout.
 */
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    /**
     * Only close keeps the IOException. read declares none.
     */
    long read(Buffer buffer,long byteCount)  ;
   Timeout timeout();
   @Override
   void close() throws IOException;//Closeable

}
