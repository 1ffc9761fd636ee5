/*
 * Runtime annotation naming a codec class. Its with value defaults to the Codec interface itself.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseCodec {
    Class with() default Codec.class;
}
