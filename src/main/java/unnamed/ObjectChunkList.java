package unnamed;

public final class ObjectChunkList {
    /**
     * Index of the next free slot in currentChunk, from 0 to 4, not the total number of items.
     */
    public int count;
    public final Object[] firstChunk = new Object[5];
    public Object[] currentChunk = firstChunk;
    
    public final void add(Object n) {
        int m = count;
        // The last slot of a full chunk links to the next chunk.
        if (m == 4) {
            Object[] next = new Object[5];
            currentChunk[4] = next;
            currentChunk = next;
            m = 0;
        }
        currentChunk[m] = n;
        count = m + 1;
    }

    public ObjectChunkList() {}
}
