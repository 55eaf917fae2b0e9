/*
 * Builds method signature and join-point objects from type names given as strings. Names are
 * resolved by loadClass with the class loader of the class passed to the constructor, and type
 * lists arrive as colon-separated names. createMethodSpec fills a MethodSignature, createBuilder
 * wraps one in an ExecutionSignature, and the static new factories pair an Invoker and two objects
 * with an argument array in a MethodExecutionJoinPoint.
 */
package unnamed;

import com.googlecode.mp4parser.AbstractBox;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

public final class MethodDescriptorFactory {
    /**
     * Set the first time a name cannot be resolved and reused for every later failure.
     */
    public static Class classNotFoundClass;
    /**
     * Maps the primitive and void keywords to their Class objects, since Class.forName cannot
     * resolve those names.
     */
    public static final Hashtable primitiveTypes;
    /**
     * One zero-length array shared by every no-argument join point, so no array is allocated per
     * call.
     */
    public static final Object[] emptyArgs;
    public final ClassLoader classLoader;

    static {
        Hashtable hashtable = new Hashtable();
        primitiveTypes = hashtable;
        hashtable.put("void", Void.TYPE);
        hashtable.put("boolean", Boolean.TYPE);
        hashtable.put("byte", Byte.TYPE);
        hashtable.put("char", Character.TYPE);
        hashtable.put("short", Short.TYPE);
        hashtable.put("int", Integer.TYPE);
        hashtable.put("long", Long.TYPE);
        hashtable.put("float", Float.TYPE);
        hashtable.put("double", Double.TYPE);
        emptyArgs = new Object[0];
    }

    /**
     * Only the class is used; a class from the bootstrap loader gives a null loader, which makes
     * loadClass fall back to Class.forName(name).
     */
    public MethodDescriptorFactory(String str, Class cls) {
        this.classLoader = cls.getClassLoader();
    }

    public static Class loadClass(ClassLoader classLoader, String str) {
        // The name "*" resolves to null rather than to a class.
        if (str.equals("*")) {
            return null;
        }
        Class cls = (Class) primitiveTypes.get(str);
        if (cls != null) {
            return cls;
        }
        try {
            if (classLoader == null) {
                return Class.forName(str);
            }
            // Passing false loads the class without running its static initializers.
            return Class.forName(str, false, classLoader);
        } catch (ClassNotFoundException e) {
            // unresolvable types are represented by ClassNotFoundException itself
            if (classNotFoundClass == null) {
                try {
                    classNotFoundClass = Class.forName("java.lang.ClassNotFoundException");
                } catch (ClassNotFoundException e2) {
                    throw new NoClassDefFoundError(e2.getMessage());
                }
            }
            return classNotFoundClass;
        }
    }

    public static MethodExecutionJoinPoint newDynamicCall(Invoker invoker, AbstractBox box, AbstractBox box2, Serializable serializable, Object obj) {
        // The two trailing values become a two-element argument array in the order given.
        return new MethodExecutionJoinPoint(invoker, box, box2, new Object[]{serializable, obj});
    }

    public static MethodExecutionJoinPoint newCallNoArgs(Invoker invoker, Object obj, Object obj2) {
        return new MethodExecutionJoinPoint(invoker, obj, obj2, emptyArgs);
    }

    public static MethodExecutionJoinPoint newCallWithArg(Invoker invoker, Object obj, Object obj2, Object obj3) {
        return new MethodExecutionJoinPoint(invoker, obj, obj2, new Object[]{obj3});
    }

    public final MethodSignature createMethodSpec(String str, String str2, String str3, String str4, String str5, String str6) {
        // Parsing "1" in base 16 gives 1, which is stored as the signature's modifiers.
        int parseInt = Integer.parseInt("1", 16);
        ClassLoader classLoader = this.classLoader;
        Class declaringType = loadClass(classLoader, str2);
        // StringTokenizer skips empty tokens, so "int:java.lang.String" gives int and String,
        // "a::b" gives two names, and an empty string gives a zero-length array.
        StringTokenizer stringTokenizer = new StringTokenizer(str3, ":");
        int countTokens = stringTokenizer.countTokens();
        Class[] clsArr3 = new Class[countTokens];
        for (int i = 0; i < countTokens; i++) {
            clsArr3[i] = loadClass(classLoader, stringTokenizer.nextToken());
        }
        StringTokenizer stringTokenizer2 = new StringTokenizer(str4, ":");
        int countTokens2 = stringTokenizer2.countTokens();
        String[] strArr2 = new String[countTokens2];
        for (int i2 = 0; i2 < countTokens2; i2++) {
            strArr2[i2] = stringTokenizer2.nextToken();
        }
        StringTokenizer stringTokenizer3 = new StringTokenizer(str5, ":");
        int countTokens3 = stringTokenizer3.countTokens();
        Class[] clsArr4 = new Class[countTokens3];
        for (int i3 = 0; i3 < countTokens3; i3++) {
            clsArr4[i3] = loadClass(classLoader, stringTokenizer3.nextToken());
        }
        Class returnType = loadClass(classLoader, str6);
        MethodSignature methodSignature = new MethodSignature();
        methodSignature.modifiers = parseInt;
        methodSignature.methodName = str;
        methodSignature.declaringClass = declaringType;
        methodSignature.parameterTypes = clsArr3;
        methodSignature.returnType = returnType;
        return methodSignature;
    }

    public final MethodExecutionJoinPoint.ExecutionSignature createBuilder(MethodSignature methodSignature) {
        MethodExecutionJoinPoint.ExecutionSignature executionSignature = new MethodExecutionJoinPoint.ExecutionSignature();
        executionSignature.signature = methodSignature;
        return executionSignature;
    }
}
