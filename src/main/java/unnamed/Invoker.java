package unnamed;

/**
 * The static part of a join point (what MethodExecutionJoinPoint describes): an
 * ExecutionSignature, made by MethodDescriptorFactory.createBuilder and read only through
 * toString.
 */
public interface Invoker {
}
