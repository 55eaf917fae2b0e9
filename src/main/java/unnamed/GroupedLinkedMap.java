/*
 * Pools values by key in groups. The groups sit on a circular doubly linked list with a sentinel
 * head, and a hash map leads from each key to its group node. put appends a value to its key's
 * group and adds a new group right after the head when the key is new. get moves the key's group
 * just before the head and pops its last value. removeLeastRecent walks forward from the head,
 * popping one value, or unlinking and releasing empty groups on the way. When a key already has a
 * group, the passed key is released and the stored one kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends PoolKey, V> {
    /**
     * Sentinel with a null key; its links start pointing to itself, so an empty map is the head
     * alone.
     */
    public final Node<K, V> head = new Node<>();
    /**
     * Maps each key to its node; every node on the list except head has an entry here until
     * removeLeastRecent drops it.
     */
    public final HashMap keyToNode = new HashMap();

    public static final class Node<K, V> {
        public final K key;
        /**
         * A fresh node links to itself, so the unlink step in get does nothing harmful on a node
         * that was never inserted.
         */
        public Node<K, V> next = this;
        public Node<K, V> prev = this;
        /**
         * Created on the first put for the group; null means the group holds no values.
         */
        public ArrayList values;

        public Node() {
            this(null);
        }

        public Node(PoolKey poolKey) {
            this.key = (K) poolKey;
        }
    }

    @Nullable
    public final V get(K k) {
        HashMap map = this.keyToNode;
        Node node = (Node) map.get(k);
        // A missing key gets an empty group, so the access is still recorded and null is returned.
        if (node == null) {
            node = new Node(k);
            map.put(k, node);
        } else {
            k.release();
        }
        // unlink the node and relink it next to the head
        Node node2 = node.next;
        node2.prev = node.prev;
        node.prev.next = node2;
        // Relinking as head.prev makes this the last group removeLeastRecent reaches.
        Node node3 = this.head;
        node.next = node3;
        Node node4 = node3.prev;
        node.prev = node4;
        node4.next = node;
        node.next.prev = node;
        ArrayList arrayList = node.values;
        // Values come off the end of the list, so within a group the latest put returns first: put
        // a, put b, then get returns b.
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            return (V) node.values.remove(size - 1);
        }
        return null;
    }

    public final void put(K k, V v) {
        HashMap map = this.keyToNode;
        Node node = (Node) map.get(k);
        // A new key's group goes straight after the head, the first place removeLeastRecent scans.
        if (node == null) {
            Node node2 = new Node(k);
            node2.prev = node2;
            node2.next = node2;
            Node node3 = this.head;
            node2.next = node3.next;
            node2.prev = node3;
            node3.next = node2;
            node2.next.prev = node2;
            map.put(k, node2);
            node = node2;
        } else {
            k.release();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(v);
    }

    @Nullable
    public final V removeLeastRecent() {
        Node node = this.head;
        // Stops on returning to the sentinel; if every group is empty, all are dropped and null is
        // returned.
        for (Node node2 = node.next; !node2.equals(node); node2 = node2.next) {
            ArrayList arrayList = node2.values;
            int size = arrayList != null ? arrayList.size() : 0;
            Object objRemove = size > 0 ? node2.values.remove(size - 1) : null;
            if (objRemove != null) {
                return (V) objRemove;
            }
            // drop empty groups from the list and the key map
            Node node3 = node2.next;
            node3.prev = node2.prev;
            node2.prev.next = node3;
            this.keyToNode.remove(node2.key);
            ((PoolKey) node2.key).release();
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        Node node = this.head;
        boolean z = false;
        // Walks backwards from head.prev, the reverse of eviction order, printing each group as
        // key:count.
        for (Node node2 = node.prev; !node2.equals(node); node2 = node2.prev) {
            z = true;
            sb.append('{');
            sb.append(node2.key);
            sb.append(':');
            ArrayList arrayList = node2.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            // Strips the trailing ", " after the last entry; with no groups, the output is
            // "GroupedLinkedMap(  )".
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
