package unnamed;

public final class MethodExecutionJoinPoint {

  public final JoinPointInfo delegate;
  public final Object target;
  public final Object proxy;
  public final Object[] args;

  public MethodExecutionJoinPoint(JoinPointInfo delegate, Object target, Object proxy, Object[] args) {
    this.delegate = delegate;
    this.target = target;
    this.proxy = proxy;
    this.args = args;
  }

  @Override
  public String toString() {
    // delegate must be an ExecutionSignature or this throws ClassCastException.
    return ((ExecutionSignature) delegate).toString();
  }

  public static final class ExecutionSignature implements JoinPointInfo {
    public MethodSignature signature;

    @Override
    public String toString() {
      SignatureFormat format = SignatureFormat.DEFAULT;
      StringBuffer buf = new StringBuffer();
      // Dropping the first 7 characters leaves "execution", so output reads "execution(" +
      // signature + ")".
      buf.append("method-execution".substring(7));
      buf.append("(");
      buf.append(signature.describe());
      buf.append(")");

      return buf.toString();
    }

  }
}
