/*
 * Delta mapper that passes each value through unchanged.
 */
package app.scroll;

public final class IdentityMapper implements DeltaMapper {

    @Override
    public final float map(float value) {
        return value;
    }

}
