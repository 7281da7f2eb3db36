/*
 * An event with an int code and an optional payload. setCode returns the event, so it can be
 * created, coded and posted in one expression.
 */
package app.media;

public class BusEvent {
   public int code;
   public Object payload;

   public BusEvent setCode(int code) {
      this.code = code;
      return this;
   }
}
