/*
 * Prepares the Hibernate ORM metadata for one default persistence unit during startup and leaves
 * the result in the startup context. deploy names the current step and then runs deploy_0.
 * deploy_0 builds a map from seven class names to proxy details and wraps it in a new
 * HibernateOrmRecorder. It enlists six entity names and assembles a unit definition from a
 * descriptor, a property set, recorded config and one integration descriptor. A scanner gets six
 * model class descriptors, and one integrator class is loaded by name. All of these go to
 * initMetadata, whose result is stored under "proxykey98" so that later steps can read it back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;

/**
 * {@link StartupTask} that runs the recorded "HibernateOrmProcessor.build" step.
 */
public class HibernateOrmProcessor$build241564111 implements StartupTask {

    /**
     * Sets the current build step name and runs {@link #deploy_0(StartupContext, Object[])}.
     *
     * @param context The StartupContext for the current StartupAction
     */
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 runs, so it stays the current name for the whole of
        // that call.
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        // Each call gets a fresh zero-length array from $quarkus$createArray as params.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Builds the pre-generated proxies and the default persistence unit definition, initializes the
     * metadata through the HibernateOrmRecorder and stores the result in the startup context.
     *
     * @param context The StartupContext for the current StartupAction
     * @param params An empty parameter array
     */
    public void deploy_0(StartupContext context, Object[] params) {
        // Class.forName further down throws the checked ClassNotFoundException, and that is why
        // the body sits in a try. Any Throwable from the block, checked or unchecked, leaves
        // through rethrow unchanged rather than wrapped.
        try {
            // Initialize the Build Time Proxy Cache
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies proxies = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies();
            // Keys are fully qualified class names, and each value holds the proxy class name and
            // proxy interfaces for that class. Seven entries are added, one per block of five
            // lines. Being a HashMap, it keeps no order among them.
            java.util.HashMap proxyCache = new java.util.HashMap();
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_1 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            // A TreeSet keeps names sorted and unique, so adding the same interface twice would
            // still leave one entry. Each of these sets holds only the HibernateProxy name.
            java.util.TreeSet proxyInterfaces_1 = new java.util.TreeSet();
            proxyInterfaces_1.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_1.setProxyInterfaces(proxyInterfaces_1);
            proxyHolder_1.setClassName("com.blazebit.persistence.impl.function.entity.ValuesEntity$HibernateProxy$6S6GTZtT");
            // put replaces any earlier value under the same key, so a repeated class name would
            // keep only the last holder added for it.
            proxyCache.put("com.blazebit.persistence.impl.function.entity.ValuesEntity", proxyHolder_1);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_2 = new java.util.TreeSet();
            proxyInterfaces_2.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_2.setProxyInterfaces(proxyInterfaces_2);
            proxyHolder_2.setClassName("io.debezium.platform.data.model.PipelineEntity$HibernateProxy$JLwRITuM");
            proxyCache.put("io.debezium.platform.data.model.PipelineEntity", proxyHolder_2);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_3 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_3 = new java.util.TreeSet();
            proxyInterfaces_3.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_3.setProxyInterfaces(proxyInterfaces_3);
            proxyHolder_3.setClassName("io.debezium.platform.data.model.DestinationEntity$HibernateProxy$LsmqjfEU");
            proxyCache.put("io.debezium.platform.data.model.DestinationEntity", proxyHolder_3);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_4 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_4 = new java.util.TreeSet();
            proxyInterfaces_4.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_4.setProxyInterfaces(proxyInterfaces_4);
            proxyHolder_4.setClassName("io.debezium.platform.data.model.SourceEntity$HibernateProxy$lHePhrEh");
            proxyCache.put("io.debezium.platform.data.model.SourceEntity", proxyHolder_4);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_5 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_5 = new java.util.TreeSet();
            proxyInterfaces_5.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_5.setProxyInterfaces(proxyInterfaces_5);
            proxyHolder_5.setClassName("io.debezium.platform.data.model.TransformEntity$HibernateProxy$X6cC1vuQ");
            proxyCache.put("io.debezium.platform.data.model.TransformEntity", proxyHolder_5);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_6 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_6 = new java.util.TreeSet();
            proxyInterfaces_6.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_6.setProxyInterfaces(proxyInterfaces_6);
            proxyHolder_6.setClassName("io.debezium.platform.data.model.VaultEntity$HibernateProxy$oTYwFwmc");
            proxyCache.put("io.debezium.platform.data.model.VaultEntity", proxyHolder_6);
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_7 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
            java.util.TreeSet proxyInterfaces_7 = new java.util.TreeSet();
            proxyInterfaces_7.add("org.hibernate.proxy.HibernateProxy");
            proxyHolder_7.setProxyInterfaces(proxyInterfaces_7);
            proxyHolder_7.setClassName("io.debezium.platform.data.model.TransformEntity$Predicate$HibernateProxy$6PtrJxbz");
            // The nested Predicate class has its own entry, keyed by its binary name with the $
            // separator, which is the form Class.getName reports.
            proxyCache.put("io.debezium.platform.data.model.TransformEntity$Predicate", proxyHolder_7);
            // The map is handed over only once all seven entries are in, and the recorder built
            // next receives this filled proxies object.
            proxies.setProxies(proxyCache);

            // Initialize HibernateOrmRecorder
            HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
            // The call runs on the new recorder before any unit is enlisted or any metadata is
            // built.
            recorder.callHibernateFeatureInit(true);
            // This set lists six entity names and leaves out the nested Predicate class found in
            // the proxy map and in the managed-class list below. As a TreeSet it iterates in
            // sorted name order, whatever order the adds happen in.
            java.util.TreeSet setField = new java.util.TreeSet();
            setField.add("com.blazebit.persistence.impl.function.entity.ValuesEntity");
            setField.add("io.debezium.platform.data.model.DestinationEntity");
            setField.add("io.debezium.platform.data.model.PipelineEntity");
            setField.add("io.debezium.platform.data.model.SourceEntity");
            setField.add("io.debezium.platform.data.model.TransformEntity");
            setField.add("io.debezium.platform.data.model.VaultEntity");
            recorder.enlistPersistenceUnit(setField);
            // Capacity 1 matches the single unit definition added further down.
            java.util.ArrayList listField = new java.util.ArrayList(1);
            // Enum valueOf never returns null, so ofNullable here always yields a present
            // Optional. A name that is not a constant throws IllegalArgumentException, and the
            // catch passes that on.
            Optional optionalVal = ((java.util.Optional) Optional.ofNullable(
                    (io.quarkus.hibernate.orm.runtime.customized.FormatMapperKind) io.quarkus.hibernate.orm.runtime.customized.FormatMapperKind
                            .valueOf("JACKSON")));
            // Capacity 7 equals the number of names added, seven, including the nested Predicate
            // class. This ArrayList keeps insertion order, unlike the sorted set above.
            java.util.ArrayList listField_1 = new java.util.ArrayList(7);
            listField_1.add("com.blazebit.persistence.impl.function.entity.ValuesEntity");
            listField_1.add("io.debezium.platform.data.model.PipelineEntity");
            listField_1.add("io.debezium.platform.data.model.DestinationEntity");
            listField_1.add("io.debezium.platform.data.model.SourceEntity");
            listField_1.add("io.debezium.platform.data.model.TransformEntity");
            listField_1.add("io.debezium.platform.data.model.TransformEntity$Predicate");
            listField_1.add("io.debezium.platform.data.model.VaultEntity");
            // Properties accepts any Object through put, so the Boolean and enum values below are
            // stored as objects, not as strings. getProperty returns null for such non-String
            // entries, so they have to be read with get. A null value would make put throw
            // NullPointerException.
            java.util.Properties unitProperties = new java.util.Properties();
            unitProperties.put("hibernate.order_by.default_null_ordering", "none");
            unitProperties.put("jakarta.persistence.validation.mode", "CALLBACK");
            // The cast boxes the primitive to Boolean.TRUE, whereas the in-clause padding entry
            // further down stores the String "true".
            unitProperties.put("hibernate.cache.use_query_cache", (boolean) true);
            unitProperties.put("jakarta.persistence.database-product-name", "PostgreSQL");
            unitProperties.put("hibernate.hbm2ddl.charset_name", "UTF-8");
            unitProperties.put("hibernate.query.plan_cache_max_size", "2048");
            // The enum constant itself is stored, not its name, and the shared cache mode below is
            // stored the same way.
            org.hibernate.id.SequenceMismatchStrategy mismatchStrategy = org.hibernate.id.SequenceMismatchStrategy
                    .valueOf("NONE");
            unitProperties.put("hibernate.id.sequence.increment_size_mismatch_strategy",
                    mismatchStrategy);
            unitProperties.put("hibernate.cache.use_reference_entries", (boolean) true);
            unitProperties.put("hibernate.cache.use_second_level_cache", (boolean) true);
            unitProperties.put("hibernate.query.in_clause_parameter_padding", "true");
            jakarta.persistence.SharedCacheMode sharedCacheMode = jakarta.persistence.SharedCacheMode
                    .valueOf("ENABLE_SELECTIVE");
            unitProperties.put("jakarta.persistence.sharedCache.mode", sharedCacheMode);
            unitProperties.put("hibernate.discriminator.ignore_explicit_for_joined", "false");
            unitProperties.put("hibernate.id.optimizer.pooled.preferred", "pooled-lo");
            unitProperties.put("hibernate.hbm2ddl.import_files", "");
            unitProperties.put("hibernate.default_batch_fetch_size", "16");
            unitProperties.put("hibernate.batch_fetch_style", "PADDED");
            jakarta.persistence.spi.PersistenceUnitTransactionType persistenceUnitTransactionType = jakarta.persistence.spi.PersistenceUnitTransactionType
                    .valueOf("JTA");
            // The descriptor gets the seven-name managed-class list, the properties above and the
            // JTA transaction type. The two "<default>" strings and the null and false arguments
            // are positional, so their order has to match the constructor.
            io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDescriptor persistenceUnitDescriptor1 = new io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDescriptor(
                    "<default>", "<default>", null, (boolean) false, persistenceUnitTransactionType,
                    null, null, listField_1, unitProperties);
            // This empty Optional becomes the second argument of the integration descriptor built
            // next.
            Optional optionalVal_1 = ((java.util.Optional) Optional.empty());
            java.util.ArrayList listField_3 = new java.util.ArrayList(1);
            io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationStaticDescriptor integrationStaticDescriptor_1 = new io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationStaticDescriptor(
                    "debezium-outbox", (Optional) optionalVal_1, (boolean) true);
            // The list ends with exactly one integration descriptor, built with true as its last
            // argument.
            listField_3.add(integrationStaticDescriptor_1);
            // An empty HashMap, passed as the last argument of RecordedConfig.
            Map overrides = new HashMap();
            // ofNullable on non-null literals always gives a present Optional, so the first two
            // values are always set while the next two are empty. Each of the two enum valueOf
            // calls throws IllegalArgumentException for an unknown name.
            io.quarkus.hibernate.orm.runtime.recording.RecordedConfig recordedConfig = new io.quarkus.hibernate.orm.runtime.recording.RecordedConfig(
                    Optional.ofNullable("<default>"),
                    Optional.ofNullable("postgresql"),
                    Optional.empty(),
                    Optional.empty(),
                    io.quarkus.hibernate.orm.runtime.migration.MultiTenancyStrategy
                            .valueOf("NONE"),
                    io.quarkus.hibernate.orm.runtime.config.DatabaseOrmCompatibilityVersion
                            .valueOf("LATEST"),
                    overrides);
            // Collections.emptyList is immutable, so any add on it would throw
            // UnsupportedOperationException.
            java.util.List emptyList = Collections.emptyList();
            // The definition combines the descriptor, the recorded config, the format mapper
            // Optional built earlier and the one-element integration list.
            io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition unitDefinition = new io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition(
                    persistenceUnitDescriptor1, recordedConfig,
                    emptyList, false, false, optionalVal,
                    Optional.empty(),
                    listField_3);
            // listField now holds exactly one definition, for the unit named "<default>".
            listField.add(unitDefinition);
            // The scanner gets its class and package descriptors from the sets filled below,
            // before it is passed to initMetadata.
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner quarkusScanner = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner();
            // Uniqueness in this HashSet rests on the equals and hashCode of ClassDescriptorImpl,
            // and iteration order does not follow the add order. Six descriptors go in, all
            // categorized MODEL, naming the same six classes as the enlisted set.
            java.util.HashSet fields = new java.util.HashSet();
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_1 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_1
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_1.setName("io.debezium.platform.data.model.DestinationEntity");
            fields.add(classDescriptor_1);
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_2 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_2
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_2.setName("io.debezium.platform.data.model.PipelineEntity");
            fields.add(classDescriptor_2);
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_3 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_3
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_3.setName("io.debezium.platform.data.model.TransformEntity");
            fields.add(classDescriptor_3);
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_4 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_4
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_4.setName("io.debezium.platform.data.model.VaultEntity");
            fields.add(classDescriptor_4);
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_5 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_5
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_5.setName("com.blazebit.persistence.impl.function.entity.ValuesEntity");
            fields.add(classDescriptor_5);
            io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl classDescriptor_6 = new io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl();
            classDescriptor_6
                    .setCategorization(org.hibernate.boot.archive.scan.spi.ClassDescriptor.Categorization
                            .valueOf("MODEL"));
            classDescriptor_6.setName("io.debezium.platform.data.model.SourceEntity");
            fields.add(classDescriptor_6);
            quarkusScanner.setClassDescriptors(fields);
            // An empty package descriptor set is supplied.
            quarkusScanner.setPackageDescriptors(new HashSet());
            // A LinkedHashSet keeps integrators in insertion order; here it holds only one.
            LinkedHashSet integrators = new LinkedHashSet();
            // With initialize set to true, forName runs the class's static initializers as it
            // loads the class through the thread's context class loader. A missing class raises
            // ClassNotFoundException, which goes to the catch.
            java.lang.Class integratorClass = java.lang.Class.forName(
                    "com.blazebit.persistence.integration.hibernate.Hibernate62Integrator", true,
                    Thread.currentThread().getContextClassLoader());
            integrators.add(integratorClass);
            // initMetadata receives the one-unit list, the filled scanner and the integrator set.
            // Its result is stored under "proxykey98", so a step that reads that key depends on
            // this step having run first.
            context.putValue("proxykey98", recorder
                    .initMetadata(listField, quarkusScanner,
                            integrators));
        } catch (Throwable undeclared) {
            // rethrow never returns normally. The throw in front of the call lets the compiler see
            // that this path ends here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the parameter array passed to the deployment step.
     *
     * @return an empty Object[]
     */
    public Object[] $quarkus$createArray() {
        // A new zero-length array is created on every call.
        return new Object[0];
    }

    // Rethrows any throwable unchanged, including checked ones, through an unchecked cast.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original Throwable is thrown
        // as is, with its stack trace intact. At the call site T is inferred as RuntimeException,
        // so callers need no throws clause even for checked exceptions.
        throw (T) thrown;
    }
}
