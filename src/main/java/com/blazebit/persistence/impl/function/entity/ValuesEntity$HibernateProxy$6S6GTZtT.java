/*
 * Stands in for a ValuesEntity: getValue, setValue, Object's hashCode, equals, clone and toString,
 * and the two HibernateProxy methods each hand the dispatcher the matching Method from the static
 * block, the call's arguments in an array, a stub result and the interceptor stored on this
 * instance. The interceptor must be installed through $$_hibernate_set_interceptor before calls
 * can reach it; until then every routed call passes null.
 */
package com.blazebit.persistence.impl.function.entity;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

/**
 * Lazy proxy for the values entity of the criteria library, in the shape of the TransformEntity proxy.
 * The entity is not enhanced, so only its accessors and Object's methods go through the interceptor.
 */
public class ValuesEntity$HibernateProxy$6S6GTZtT extends ValuesEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Read on every routed call rather than cached, and null until $$_hibernate_set_interceptor
     * assigns it.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Each Method is resolved once per class and shared by all instances, so no routed call
     * repeats a reflective lookup.
     */
    private static final Method hashCodeMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method toStringMethod;
    private static final Method getValueMethod;
    private static final Method setValueMethod;
    private static final Method writeReplaceMethod;
    private static final Method getHibernateLazyInitializerMethod;

    static {
        try {
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            equalsMethod = Object.class.getMethod("equals", new Class[]{Object.class});
            // clone is protected on Object and getMethod finds only public members, so
            // getDeclaredMethod is needed here.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getValueMethod = ValuesEntity.class.getMethod("getValue", new Class[0]);
            // The parameter types must match exactly: String.class finds setValue(String) and
            // nothing else.
            setValueMethod = ValuesEntity.class.getMethod("setValue", new Class[]{String.class});
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
        } catch (Throwable thrown) {
            // Written as throw rethrow(...) so the compiler sees that no path leaves the block
            // with a final field unassigned; the lookup failure itself propagates unchanged.
            throw rethrow(thrown);
        }
    }

    public int hashCode() {
        // 0 is the stub so that a stub result unboxes to int; a null Integer would throw
        // NullPointerException here.
        return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public boolean equals(Object other) {
        // The compared object travels in a one-element array, and false plays the same unboxing
        // role for boolean.
        return (Boolean)intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    protected Object clone() throws CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String getValue() {
        return (String)intercept(this, getValueMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setValue(String value) {
        intercept(this, setValueMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Not routed; it only stores the interceptor that every later routed call passes on.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    // Calls the dispatcher and passes on whatever it throws through rethrow
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
        try {
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable is thrown; T is inferred as
        // RuntimeException at each caller, so checked exceptions need no throws clause.
        throw (T) thrown;
    }
}
