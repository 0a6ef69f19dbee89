package w3;

import java.io.Closeable;
import java.io.IOException;

public interface x_2 extends Closeable {
    /**
     * Only close keeps the IOException. d declares none.
     */
    long d(d_2 buffer,long byteCount)  ;
   y_2 a();
   @Override
   void close() throws IOException;//Closeable

}
