/*
 * Appends CBOR items to the dispatcher array inside a builder chain, and getValue hands back the
 * parent builder this wrapper was created from.
 */
package unnamed;

public final class ChannelWrapper<T extends ValueHolder4<?>> extends ValueHolder4<T> {

    public final ArrayValue dispatcher;

    public ChannelWrapper(T parent, ArrayValue arrayValue) {
        super(parent);
        this.dispatcher = arrayValue;
    }

    public final void sendText(String text) {
        send(new StringValue(text));
    }

    /**
     * The container is added to the array before it is filled, so its place in the array is fixed
     * at this call. The returned builder gets this wrapper as its parent.
     */
    public final ContainerBuilder<ChannelWrapper<T>> observe() {
        ContainerItem container = new ContainerItem();
        send(container);
        return new ContainerBuilder<>(this, container);
    }

    public final void sendBytes(byte[] bytes) {
        send(new ByteStringValue(bytes));
    }

    public final void send(CborItem cborItem) {
        this.dispatcher.add(cborItem);
    }

    public final T getValue() {
        // A chunked array is closed with a break marker before handing back the parent.
        if (this.dispatcher.chunked) {
            send(BreakElement.BREAK);
        }
        return (T) this.value;
    }
}
