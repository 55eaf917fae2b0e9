package unnamed;

public interface ObjectIds {

  ObjectIdentifier beginOid = createBeginOid();

  // Only the last identifier is kept; the others are still constructed.
  static ObjectIdentifier createBeginOid() {
    new ObjectIdentifier("1.2.410.200004.1.4");
    new ObjectIdentifier("1.2.410.200004.1.7");
    new ObjectIdentifier("1.2.410.200004.1.15");
    return new ObjectIdentifier("1.2.410.200004.7.1.1.1");
  }

  /**
   * Always true. The identifier built in initBeginFlag is discarded.
   */
  boolean beginFlag = initBeginFlag();

  static boolean initBeginFlag() {
    new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
    return true;
  }
}
