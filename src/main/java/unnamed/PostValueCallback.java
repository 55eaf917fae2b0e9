/*
 * A Sink that, when it receives any result, posts its fixed stored int through the owner's
 * count.postValue.
 */
package unnamed;

public final class PostValueCallback implements Sink {
    public final DeviceListViewModel owner;

    public final int value;

    public PostValueCallback(DeviceListViewModel deviceListViewModel, int i) {
        this.owner = deviceListViewModel;
        this.value = i;
    }

    @Override
    public final void receive(Object obj) {
        // The incoming object is cast to Boolean, so a non-Boolean value throws
        // ClassCastException.
        Boolean result = (Boolean) obj;
        this.owner.count.postValue(this.value);
    }
}
