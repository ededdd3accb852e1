/*
 * Stands in for a PipelineEntity: its accessors, its $$_hibernate_ field hooks, Object's hashCode,
 * equals, clone and toString, and the two HibernateProxy methods all forward to the dispatcher
 * with the Method resolved in the static block, the arguments as an array, a stub result and this
 * instance's interceptor. Calls made before $$_hibernate_set_interceptor has run pass a null
 * interceptor, so that setter has to come first.
 */
package io.debezium.platform.data.model;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Lazy proxy for PipelineEntity, in the shape of the TransformEntity proxy: its accessors, field hooks and
 * Object's methods go through the interceptor held in $$_hibernate_interceptor.
 */
public class PipelineEntity$HibernateProxy$JLwRITuM extends PipelineEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Per-instance and mutable; each routed call reads its current value when it runs.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Static and final, filled exactly once by the static block before any instance exists.
     */
    private static final Method hashCodeMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method setIdMethod;
    private static final Method getNameMethod;
    private static final Method setNameMethod;
    private static final Method readIdMethod;
    private static final Method writeIdMethod;
    private static final Method readNameMethod;
    private static final Method writeNameMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;

    static {
        try {
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            equalsMethod = Object.class.getMethod("equals", new Class[]{Object.class});
            // getDeclaredMethod rather than getMethod, because Object.clone is protected and
            // getMethod returns only public methods.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getIdMethod = PipelineEntity.class.getMethod("getId", new Class[0]);
            // Long.class has to match the declared parameter type; a primitive long would make the
            // lookup fail.
            setIdMethod = PipelineEntity.class.getMethod("setId", new Class[]{Long.class});
            getNameMethod = PipelineEntity.class.getMethod("getName", new Class[0]);
            setNameMethod = PipelineEntity.class.getMethod("setName", new Class[]{String.class});
            readIdMethod = PipelineEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            writeIdMethod = PipelineEntity.class.getMethod("$$_hibernate_write_id", new Class[]{Long.class});
            readNameMethod = PipelineEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            writeNameMethod = PipelineEntity.class.getMethod("$$_hibernate_write_name", new Class[]{String.class});
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
        } catch (Throwable thrown) {
            // rethrow's RuntimeException return type lets this line be a throw statement, which
            // the definite-assignment rules for the final fields require; the original throwable
            // still escapes class initialization unchanged.
            throw rethrow(thrown);
        }
    }

    public int hashCode() {
        // The stub 0 keeps the unboxing to int from meeting null.
        return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        // false as the stub keeps the unboxing to boolean from meeting null.
        return (Boolean)intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    protected Object clone() throws CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Long getId() {
        // A result of any type other than Long fails this cast with ClassCastException.
        return (Long)intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setId(Long id) {
        intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public Long $$_hibernate_read_id() {
        // The field hooks are routed exactly like getId and setId, each with its own Method.
        return (Long)intercept(this, readIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_id(Long value) {
        intercept(this, writeIdMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_name() {
        return (String)intercept(this, readNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_name(String value) {
        intercept(this, writeNameMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // writeReplace is the hook Java serialization calls to pick the object written in place of
        // this one; here the interceptor supplies it.
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // The only override that does not go through the dispatcher.
        this.$$_hibernate_interceptor = interceptor;
    }

    // Calls the dispatcher and passes on whatever it throws through rethrow
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
        try {
            // Catching Throwable covers whatever the dispatcher throws; rethrow passes it on
            // unwrapped, so callers see the interceptor's own exception.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the throwable is thrown unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
