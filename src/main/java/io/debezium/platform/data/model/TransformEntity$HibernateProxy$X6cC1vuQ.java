/*
 * Acts as a HibernateProxy for TransformEntity. Each public accessor, each $$_hibernate_read_ and
 * _write_ field method, and equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer does the same thing: it packs its arguments into an array and passes
 * them, with a cached reflective Method, through the private intercept helper to
 * ProxyConfiguration.InterceptorDispatcher. Every such call also passes the Interceptor stored by
 * $$_hibernate_set_interceptor, as the field stands at that moment. The entity-entry,
 * managed-entity link, dirty-tracking and collection-tracking methods skip the dispatcher and run
 * the superclass code directly on the proxy object. The static initializer resolves all Method
 * handles once, when the class is initialized.
 */
package io.debezium.platform.data.model;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.hibernate.bytecode.enhance.internal.tracker.DirtyTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.bytecode.enhance.spi.interceptor.LazyAttributeLoadingInterceptor;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;

public class TransformEntity$HibernateProxy$X6cC1vuQ extends TransformEntity implements HibernateProxy, ProxyConfiguration {
    /**
     * Receives every call that intercept forwards. It is null until $$_hibernate_set_interceptor
     * runs, and each intercepted method reads it anew on every call, so replacing it takes effect
     * on the next call.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * Reflective handles, one per intercepted method, resolved once in the static block. Each is
     * passed to the dispatcher so it can tell which call it is forwarding.
     */
    private static final Method setNameMethod;
    private static final Method writeDescriptionMethod;
    private static final Method writeVaultsMethod;
    private static final Method setConfigMethod;
    private static final Method readNameMethod;
    private static final Method writeSchemaMethod;
    private static final Method readIdMethod;
    private static final Method hashCodeMethod;
    private static final Method writeTypeMethod;
    private static final Method getPredicateMethod;
    private static final Method readPredicateMethod;
    private static final Method getVaultsMethod;
    private static final Method toStringMethod;
    private static final Method getIdMethod;
    private static final Method writeNameMethod;
    private static final Method writeReplaceMethod;
    private static final Method getTypeMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getSchemaMethod;
    private static final Method readDescriptionMethod;
    private static final Method writePredicateMethod;
    private static final Method getDescriptionMethod;
    private static final Method setDescriptionMethod;
    private static final Method setPredicateMethod;
    private static final Method equalsMethod;
    private static final Method readTypeMethod;
    private static final Method getNameMethod;
    private static final Method cloneMethod;
    private static final Method readVaultsMethod;
    private static final Method setSchemaMethod;
    private static final Method setVaultsMethod;
    private static final Method readConfigMethod;
    private static final Method getConfigMethod;
    private static final Method writeIdMethod;
    private static final Method setTypeMethod;
    private static final Method readSchemaMethod;
    private static final Method setIdMethod;
    private static final Method writeConfigMethod;

    static {
        // getMethod only finds public members, so each named method has to be public on
        // TransformEntity or HibernateProxy, including the $$_hibernate_read_ and _write_
        // accessors, or initialization fails. Parameter types must match exactly, for example Long
        // rather than long for setId.
        try {
            setNameMethod = TransformEntity.class.getMethod("setName", new Class[]{String.class});
            writeDescriptionMethod = TransformEntity.class.getMethod("$$_hibernate_write_description", new Class[]{String.class});
            writeVaultsMethod = TransformEntity.class.getMethod("$$_hibernate_write_vaults", new Class[]{Set.class});
            setConfigMethod = TransformEntity.class.getMethod("setConfig", new Class[]{Map.class});
            readNameMethod = TransformEntity.class.getMethod("$$_hibernate_read_name", new Class[0]);
            writeSchemaMethod = TransformEntity.class.getMethod("$$_hibernate_write_schema", new Class[]{String.class});
            readIdMethod = TransformEntity.class.getMethod("$$_hibernate_read_id", new Class[0]);
            // hashCode, toString and equals are resolved on Object. The dispatcher therefore
            // receives Object's declaration even though the call arrives through the override in
            // this class.
            hashCodeMethod = Object.class.getMethod("hashCode", new Class[0]);
            writeTypeMethod = TransformEntity.class.getMethod("$$_hibernate_write_type", new Class[]{String.class});
            getPredicateMethod = TransformEntity.class.getMethod("getPredicate", new Class[0]);
            readPredicateMethod = TransformEntity.class.getMethod("$$_hibernate_read_predicate", new Class[0]);
            getVaultsMethod = TransformEntity.class.getMethod("getVaults", new Class[0]);
            toStringMethod = Object.class.getMethod("toString", new Class[0]);
            getIdMethod = TransformEntity.class.getMethod("getId", new Class[0]);
            writeNameMethod = TransformEntity.class.getMethod("$$_hibernate_write_name", new Class[]{String.class});
            // writeReplace and getHibernateLazyInitializer are looked up on the HibernateProxy
            // interface, not on the entity.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            getTypeMethod = TransformEntity.class.getMethod("getType", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getSchemaMethod = TransformEntity.class.getMethod("getSchema", new Class[0]);
            readDescriptionMethod = TransformEntity.class.getMethod("$$_hibernate_read_description", new Class[0]);
            writePredicateMethod = TransformEntity.class.getMethod("$$_hibernate_write_predicate", new Class[]{TransformEntity.Predicate.class});
            getDescriptionMethod = TransformEntity.class.getMethod("getDescription", new Class[0]);
            setDescriptionMethod = TransformEntity.class.getMethod("setDescription", new Class[]{String.class});
            setPredicateMethod = TransformEntity.class.getMethod("setPredicate", new Class[]{TransformEntity.Predicate.class});
            equalsMethod = Object.class.getMethod("equals", new Class[]{Object.class});
            readTypeMethod = TransformEntity.class.getMethod("$$_hibernate_read_type", new Class[0]);
            getNameMethod = TransformEntity.class.getMethod("getName", new Class[0]);
            // getDeclaredMethod is needed because Object.clone is protected, and getMethod would
            // not find it.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            readVaultsMethod = TransformEntity.class.getMethod("$$_hibernate_read_vaults", new Class[0]);
            setSchemaMethod = TransformEntity.class.getMethod("setSchema", new Class[]{String.class});
            setVaultsMethod = TransformEntity.class.getMethod("setVaults", new Class[]{Set.class});
            readConfigMethod = TransformEntity.class.getMethod("$$_hibernate_read_config", new Class[0]);
            getConfigMethod = TransformEntity.class.getMethod("getConfig", new Class[0]);
            writeIdMethod = TransformEntity.class.getMethod("$$_hibernate_write_id", new Class[]{Long.class});
            setTypeMethod = TransformEntity.class.getMethod("setType", new Class[]{String.class});
            readSchemaMethod = TransformEntity.class.getMethod("$$_hibernate_read_schema", new Class[0]);
            setIdMethod = TransformEntity.class.getMethod("setId", new Class[]{Long.class});
            writeConfigMethod = TransformEntity.class.getMethod("$$_hibernate_write_config", new Class[]{Map.class});
        } catch (Throwable thrown) {
            // A failed lookup such as NoSuchMethodException leaves the static initializer through
            // rethrow, which makes initialization of this class fail. The throw keyword in front
            // of rethrow lets the compiler accept that every static final field is definitely
            // assigned.
            throw rethrow(thrown);
        }
    }

    /**
     * The stub is 0 rather than null because the boxed result is unboxed to int, and a null
     * reaching this cast would throw NullPointerException.
     */
    public int hashCode() {
        return (Integer)intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    /**
     * Uses false as the stub for the same unboxing reason as hashCode. The compared object travels
     * as the only element of the argument array.
     */
    public boolean equals(Object other) {
        return (Boolean)intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    /**
     * Keeps Object's protected access and throws clause, but the call is routed to the dispatcher
     * with the clone handle like any other intercepted method.
     */
    protected Object clone() throws CloneNotSupportedException {
        return intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public String toString() {
        return (String)intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Getters here pass an empty array, while setters pass a one-element array. Each getter casts
     * the dispatcher's Object result back, so a value of another type fails with
     * ClassCastException at this line.
     */
    public Long getId() {
        return (Long)intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * The dispatcher's result is discarded. The proxy does not write its own inherited id field;
     * the value reaches only the dispatcher.
     */
    public void setId(Long id) {
        intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String name) {
        intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String)intercept(this, getDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setDescription(String description) {
        intercept(this, setDescriptionMethod, new Object[]{description}, null, this.$$_hibernate_interceptor);
    }

    public String getType() {
        return (String)intercept(this, getTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setType(String type) {
        intercept(this, setTypeMethod, new Object[]{type}, null, this.$$_hibernate_interceptor);
    }

    public String getSchema() {
        return (String)intercept(this, getSchemaMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setSchema(String schema) {
        intercept(this, setSchemaMethod, new Object[]{schema}, null, this.$$_hibernate_interceptor);
    }

    /**
     * The cast goes to the raw Set, so the VaultEntity element type is not checked here. A wrong
     * element would only fail later, when it is read as a VaultEntity; getConfig's raw Map cast
     * behaves the same way.
     */
    public Set<VaultEntity> getVaults() {
        return (Set)intercept(this, getVaultsMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setVaults(Set<VaultEntity> vaults) {
        intercept(this, setVaultsMethod, new Object[]{vaults}, null, this.$$_hibernate_interceptor);
    }

    public Map<String, Object> getConfig() {
        return (Map)intercept(this, getConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setConfig(Map<String, Object> config) {
        intercept(this, setConfigMethod, new Object[]{config}, null, this.$$_hibernate_interceptor);
    }

    public TransformEntity.Predicate getPredicate() {
        return (TransformEntity.Predicate)intercept(this, getPredicateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setPredicate(TransformEntity.Predicate predicate) {
        intercept(this, setPredicateMethod, new Object[]{predicate}, null, this.$$_hibernate_interceptor);
    }

    /**
     * From here down to $$_hibernate_removeDirtyFields, the calls bypass intercept and run
     * TransformEntity's own code on this proxy instance. They act on the proxy's inherited state,
     * not on any object the interceptor forwards to.
     */
    public Object $$_hibernate_getEntityInstance() {
        return super.$$_hibernate_getEntityInstance();
    }

    public EntityEntry $$_hibernate_getEntityEntry() {
        return super.$$_hibernate_getEntityEntry();
    }

    public void $$_hibernate_setEntityEntry(EntityEntry entry) {
        super.$$_hibernate_setEntityEntry(entry);
    }

    public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
        return super.$$_hibernate_getPreviousManagedEntity();
    }

    public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setPreviousManagedEntity(entity);
    }

    public ManagedEntity $$_hibernate_getNextManagedEntity() {
        return super.$$_hibernate_getNextManagedEntity();
    }

    public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
        super.$$_hibernate_setNextManagedEntity(entity);
    }

    public boolean $$_hibernate_useTracker() {
        return super.$$_hibernate_useTracker();
    }

    public void $$_hibernate_setUseTracker(boolean useTracker) {
        super.$$_hibernate_setUseTracker(useTracker);
    }

    public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
        return super.$$_hibernate_getInterceptor();
    }

    public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
        super.$$_hibernate_setInterceptor(interceptor);
    }

    public void $$_hibernate_trackChange(String attributeName) {
        super.$$_hibernate_trackChange(attributeName);
    }

    public String[] $$_hibernate_getDirtyAttributes() {
        return super.$$_hibernate_getDirtyAttributes();
    }

    public boolean $$_hibernate_hasDirtyAttributes() {
        return super.$$_hibernate_hasDirtyAttributes();
    }

    public void $$_hibernate_clearDirtyAttributes() {
        super.$$_hibernate_clearDirtyAttributes();
    }

    public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
        super.$$_hibernate_suspendDirtyTracking(suspend);
    }

    public CollectionTracker $$_hibernate_getCollectionTracker() {
        return super.$$_hibernate_getCollectionTracker();
    }

    public boolean $$_hibernate_areCollectionFieldsDirty() {
        return super.$$_hibernate_areCollectionFieldsDirty();
    }

    public void $$_hibernate_getCollectionFieldDirtyNames(DirtyTracker tracker) {
        super.$$_hibernate_getCollectionFieldDirtyNames(tracker);
    }

    public void $$_hibernate_clearDirtyCollectionNames() {
        super.$$_hibernate_clearDirtyCollectionNames();
    }

    public void $$_hibernate_removeDirtyFields(LazyAttributeLoadingInterceptor interceptor) {
        super.$$_hibernate_removeDirtyFields(interceptor);
    }

    /**
     * The field-level read and write methods are intercepted just like the public accessors. A
     * direct call on the proxy goes to the dispatcher with its own handle instead of touching the
     * proxy's inherited field.
     */
    public Long $$_hibernate_read_id() {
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

    public String $$_hibernate_read_description() {
        return (String)intercept(this, readDescriptionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_description(String value) {
        intercept(this, writeDescriptionMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_type() {
        return (String)intercept(this, readTypeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_type(String value) {
        intercept(this, writeTypeMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public String $$_hibernate_read_schema() {
        return (String)intercept(this, readSchemaMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_schema(String value) {
        intercept(this, writeSchemaMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Raw Set and Map appear in these signatures to match the parameter types used when the
     * handles were resolved in the static block.
     */
    public Set $$_hibernate_read_vaults() {
        return (Set)intercept(this, readVaultsMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_vaults(Set value) {
        intercept(this, writeVaultsMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public Map $$_hibernate_read_config() {
        return (Map)intercept(this, readConfigMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_config(Map value) {
        intercept(this, writeConfigMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    public TransformEntity.Predicate $$_hibernate_read_predicate() {
        return (TransformEntity.Predicate)intercept(this, readPredicateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_write_predicate(TransformEntity.Predicate value) {
        intercept(this, writePredicateMethod, new Object[]{value}, null, this.$$_hibernate_interceptor);
    }

    /**
     * Java serialization calls writeReplace to substitute another object for this one; the
     * substitute is whatever the dispatcher returns.
     */
    public Object writeReplace() {
        return intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Passes a null stub and casts the result to LazyInitializer. The proxy holds no initializer
     * field of its own.
     */
    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    /**
     * Plain assignment with no null check or synchronization. Calls made through the proxy before
     * this runs hand a null interceptor to the dispatcher.
     */
    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        this.$$_hibernate_interceptor = interceptor;
    }

    // Calls the dispatcher and passes on whatever it throws through rethrow
    private static Object intercept(Object proxy, Method method, Object[] arguments, Object stubValue, Interceptor interceptor) {
        try {
            // The stub value is handed on untouched; whether it is used is decided inside the
            // dispatcher.
            return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stubValue, interceptor);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged,
        // checked or not. T is inferred as RuntimeException at each call site. The
        // RuntimeException return type lets callers write throw rethrow(...), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
