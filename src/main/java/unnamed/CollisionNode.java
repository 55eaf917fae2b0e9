/*
 * A trie node holding several keys that share one hash, stored as parallel arrays. get scans them
 * by reference identity. put never changes this node: it returns a copy with the key replaced or
 * appended, or, for a different hash, hands a new leaf and this node to IndexedNode.combine to
 * build a node at the given depth.
 */
package unnamed;

import java.util.Arrays;

public final class CollisionNode<K, V> implements ContextNode<K, V> {

  /**
   * Keys and values are parallel arrays, so index i of each forms one entry. keys must be
   * non-empty because put reads keys[0].
   */
  public final K[] keys;
  public final V[] values;

  public CollisionNode(K[] keys, V[] values) {
    this.keys = keys;
    this.values = values;
  }

  @Override
  public final V get(K key, int hash, int depth) {
    for (int i = 0, w = keys.length; i < w; i = i + 1) {
      // Matches by reference identity rather than equals, and ignores hash and depth because every
      // key here shares one hash.
      if (keys[i] == key)
        return values[i];
    }
    return null;
  }

  @Override
  public final ContextNode put(int hash, Object key, int depth, Object value) {
    final K[] keyArray = keys;
    final V[] valArray = values;

    int matchIdx = -1;
    // Every key in this node has the same hash, so the first key's hash stands for the whole node.
    int theHash = keyArray[0].hashCode();

    // A key with a different hash cannot join this node. It becomes a leaf, and
    // IndexedNode.combine places the leaf and this node together at this depth.
    if (theHash != hash) {
        ContextLeaf leaf1 = new ContextLeaf(key, value);
        return IndexedNode.combine(
           leaf1,         hash,
          this,           theHash,
           depth);
    } else {
        for (int j = 0, w = keyArray.length; j < w; j = j + 1) {
            if (keyArray[j] == key) {
                matchIdx = j;
                break;
            }
        }
    }

    // Both arrays are copied rather than changed, so anything still holding this node keeps seeing
    // the old contents. Example: with keys [a, b], putting b replaces index 1, while putting a new
    // key c with the same hash yields keys [a, b, c].
    if (matchIdx != -1) {
      K[] keyArrayCopy = Arrays.copyOf(keyArray, keyArray.length);
      V[] valArrayCopy = Arrays.copyOf(valArray, keyArray.length);
      keyArrayCopy[matchIdx] = (K) key;
      valArrayCopy[matchIdx] = (V) value;
      return new CollisionNode(keyArrayCopy, valArrayCopy);
    } else {
      K[] keyArrayCopy = Arrays.copyOf(keyArray, keyArray.length + 1);
      V[] valArrayCopy = Arrays.copyOf(valArray, keyArray.length + 1);
      keyArrayCopy[keyArray.length] = (K) key;
      valArrayCopy[keyArray.length] = (V) value;
      return new CollisionNode(keyArrayCopy, valArrayCopy);
    }
  }

  @Override
  public final int size() {
    return values.length;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder("CollisionLeaf(");
    for (int i = 0, w = values.length; i < w; i = i + 1) {
      result.append("(key=");
      result.append(keys[i]);
      result.append(" value=");
      result.append(values[i]);
      result.append(") ");
    }
    result.append(")");
    return result.toString();
  }
}
