/*
 * Delta mapper that delegates to the callback's onDelta function and unboxes its Number result to
 * a float.
 */
package app.scroll;

public final class ScaledMapper implements DeltaMapper {

    public final ResponseCallback callback;

    public ScaledMapper(ResponseCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final float map(float value) {
        return ((Number) callback.onDelta.invoke(Float.valueOf(value))).floatValue();
    }

}
