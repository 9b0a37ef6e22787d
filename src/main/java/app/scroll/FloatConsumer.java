/*
 * Callback receiving one float scroll delta at a time.
 */
package app.scroll;

public interface FloatConsumer {

    public abstract void accept(float delta);

}
