/*
 * Float consumer that forwards each delta to its controller's callback, so the controller can
 * serve as a consumer.
 */
package app.scroll;

public final class ScrollAdapter implements FloatConsumer {

    public final ScrollController controller;

    public ScrollAdapter(ScrollController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(float delta) {
        controller.callback.invoke(delta);
    }

}
