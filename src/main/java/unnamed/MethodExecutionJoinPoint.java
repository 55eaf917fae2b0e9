/*
 * Carries the parts of an intercepted method execution: the invoker, target, proxy and arguments.
 * It renders itself through the invoker's signature text.
 */
package unnamed;

public final class MethodExecutionJoinPoint {

  public final Invoker delegate;
  public final Object target;
  public final Object proxy;
  public final Object[] args;

  public MethodExecutionJoinPoint(Invoker delegate, Object target, Object proxy, Object[] args) {
    this.delegate = delegate;
    this.target = target;
    this.proxy = proxy;
    this.args = args;
  }

  @Override
  public String toString() {
    // Casts delegate to ExecutionSignature, so any other Invoker stored here makes toString throw
    // ClassCastException.
    return ((ExecutionSignature) delegate).toString();
  }

  public static final class ExecutionSignature implements Invoker {
    public MethodSignature signature;

    @Override
    public String toString() {
      TypeNameFormatter format = TypeNameFormatter.DEFAULT;
      StringBuffer buf = new StringBuffer();
      // substring(7) of "method-execution" yields "execution", so the result reads as
      // execution(signature).
      buf.append("method-execution".substring(7));
      buf.append("(");
      buf.append(signature.toString());
      buf.append(")");

      return buf.toString();
    }

  }
}
