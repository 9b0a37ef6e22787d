package app.scroll;

/**
 * Turns a scroll delta into the delta that is applied.
 */
public interface DeltaMapper {

    public abstract float map(float delta);

}
