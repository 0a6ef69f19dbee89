/*
 * Destination of bytes: write takes byteCount bytes from a Buffer, and write, like flush and
 * close, declares no IOException.
 */
package okio;

import java.io.Closeable;
import java.io.Flushable;

/**
 * flush and close declare no IOException here, so callers need no checked handling.
 */
public interface Sink extends Closeable, Flushable {

   void write(Buffer buffer,long byteCount );
   @Override
   void flush();
   Timeout timeout();
   @Override
   void close();

    }
