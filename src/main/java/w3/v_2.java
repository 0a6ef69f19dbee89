package w3;

import java.io.Closeable;
import java.io.Flushable;

/**
 * flush and close declare no IOException here, so callers need no checked handling.
 */
public interface v_2 extends Closeable, Flushable {

   void i(d_2 buffer,long byteCount );
   @Override
   void flush();
   y_2 a();
   @Override
   void close();

    }
