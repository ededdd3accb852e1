/*
 * Acts as a HibernateProxy for TransformEntity.Predicate. Each type, config and negate accessor,
 * the $$_hibernate_read_ and _write_ methods for those fields, and equals, hashCode, toString,
 * clone, writeReplace and getHibernateLazyInitializer forward to
 * ProxyConfiguration.InterceptorDispatcher. Each call passes a cached Method handle and the
 * Interceptor stored by $$_hibernate_set_interceptor. The interceptor and composite-owner methods
 * instead call the superclass directly on the proxy. Handles are resolved once in the static
 * block, and a failed lookup makes class initialization fail through rethrow.
 */
package io.debezium.platform.data.model;

import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

import io.debezium.platform.data.model.TransformEntity.Predicate;

public class TransformEntity$Predicate$HibernateProxy$6PtrJxbz extends Predicate implements HibernateProxy, ProxyConfiguration {
    /**
     * Null until $$_hibernate_set_interceptor stores one. Every intercepted call reads the current
     * value at the moment it runs.
     */
    private Interceptor $$_hibernate_interceptor;
    private static final Method getConfigMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setTypeMethod;
    private static final Method readNegateMethod;
    private static final Method writeNegateMethod;
    private static final Method equalsMethod;
    private static final Method getTypeMethod;
    private static final Method cloneMethod;
    private static final Method readConfigMethod;
    private static final Method hashCodeMethod;
    private static final Method writeConfigMethod;
    private static final Method toStringMethod;
    private static final Method writeTypeMethod;
    private static final Method setConfigMethod;
    private static final Method writeReplaceMethod;
    private static final Method setNegateMethod;
    private static final Method isNegateMethod;
    private static final Method readTypeMethod;

    static {
        // Each lookup must name a public method with exactly these parameter types, or
        // initialization of the class fails.
        try {
            getConfigMethod = Predicate.class.getMethod("getConfig", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            setTypeMethod = Predicate.class.getMethod("setType", new Class[]{String.class});
            readNegateMethod = Predicate.class.getMethod("$$_hibernate_read_negate", new Class[0]);
            // Boolean.TYPE is the primitive boolean class, which is required here because the
            // negate write method and setNegate take boolean. Looking them up with Boolean.class
            // would find no method.
            writeNegateMethod = Predicate.class.getMethod("$$_hibernate_write_negate", new Class[]{Boolean.TYPE});
            equalsMethod = Object.class.getMethod("equals", new Class[]{Object.class});
            getTypeMethod = Predicate.class.getMethod("getType", new Class[0]);
            // getDeclaredMethod is used because Object.clone is protected, and getMethod returns
            // only public members.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            readConfigMethod = Predicate.class.getMethod("$$_hibernate_read_config", new Class[0]);
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            writeConfigMethod = Predicate.class.getMethod("$$_hibernate_write_config", new Class[]{Map.class});
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            writeTypeMethod = Predicate.class.getMethod("$$_hibernate_write_type", new Class[]{String.class});
            setConfigMethod = Predicate.class.getMethod("setConfig", new Class[]{Map.class});
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            setNegateMethod = Predicate.class.getMethod("setNegate", new Class[]{Boolean.TYPE});
            isNegateMethod = Predicate.class.getMethod("isNegate", new Class[0]);
            readTypeMethod = Predicate.class.getMethod("$$_hibernate_read_type", new Class[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public int hashCode() {
        // The stubs are non-null for the same reason throughout: 0 here, and false in equals,
        // isNegate and $$_hibernate_read_negate. Those results are unboxed to primitives, and a
        // null would throw NullPointerException at the cast.
        return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        return (Boolean)intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    protected Object clone() throws CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getType() {
        return (String)intercept(this, getTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setType(String type) {
        intercept(this, setTypeMethod, new Object[]{type}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The cast goes to the raw Map, so the String and Object type arguments are not checked at run
     * time.
     */
    public Map<String, Object> getConfig() {
        return (Map)intercept(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setConfig(Map<String, Object> config) {
        intercept(this, setConfigMethod, new Object[]{config}, null, this.$$_hibernate_interceptor);
    }

    public boolean isNegate() {
        return (Boolean)intercept(this, isNegateMethod, new Object[0], false, this.$$_hibernate_interceptor);
    }

    public void setNegate(boolean negate) {
        // negate is autoboxed to Boolean when placed in the argument array, and the dispatcher's
        // result is discarded.
        intercept(this, setNegateMethod, new Object[]{negate}, null, this.$$_hibernate_interceptor);
    }

    /**
     * These four methods bypass intercept and run Predicate's own code on the proxy instance. They
     * act on the proxy's inherited interceptor and owner state.
     */
    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    public void $$_hibernate_setOwner(String name, CompositeOwner owner) {
        super.$$_hibernate_setOwner(name, owner);
    }

    public void $$_hibernate_clearOwner(String name) {
        super.$$_hibernate_clearOwner(name);
    }

    /**
     * The field-level read and write methods are dispatched like the public accessors, each with
     * its own handle, instead of touching the proxy's inherited field.
     */
    public String $$_hibernate_read_type() {
        return (String)intercept(this, readTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_type(String value) {
        intercept(this, writeTypeMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_config() {
        return (Map)intercept(this, readConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map value) {
        intercept(this, writeConfigMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public boolean $$_hibernate_read_negate() {
        return (Boolean)intercept(this, readNegateMethod, new Object[0], false, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_negate(boolean value) {
        intercept(this, writeNegateMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization substitutes whatever the dispatcher returns for this proxy.
     */
    public Object writeReplace() {
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        // Passes a null stub and casts the result to LazyInitializer. No initializer is stored in
        // this class.
        return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Plain assignment without a null check or synchronization. Until it runs, intercepted
        // calls pass a null interceptor.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Calls the dispatcher and passes on whatever it throws through rethrow
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
        try {
            // The stub value is handed on unchanged, and the dispatcher decides whether it is
            // used.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable leaves unchanged while call sites see T
        // as RuntimeException.
        throw (T) thrown;
    }
}
