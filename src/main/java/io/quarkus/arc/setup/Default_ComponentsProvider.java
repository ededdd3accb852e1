/*
 * Hands the dependency-injection container a fixed list of singleton beans, together with the
 * names of the annotations it must treat as qualifiers. Synthetic entries fetch their creating
 * function from ArcRecorder by identifier. Class beans are built by lambdas or the private
 * factories here. When an instance is first needed, SingletonBean.get goes through the singleton
 * context, which calls create. Create checks activity and then applies the function with a
 * Creation context, and Creation resolves further dependencies from Arc.container(). Some
 * factories therefore pull other beans in this list while they run: DataSources needs the three
 * transaction beans and AgroalDataSourceSupport, and TransactionSessions needs JPAConfig.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

import javax.sql.DataSource;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.enterprise.util.TypeLiteral;
import jakarta.inject.Singleton;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.TransactionSynchronizationRegistry;
import jakarta.transaction.UserTransaction;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.flywaydb.core.Flyway;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.jboss.tm.XAResourceRecoveryRegistry;

import com.blazebit.persistence.CriteriaBuilderFactory;
import com.blazebit.persistence.view.EntityViewManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.AgroalPoolInterceptor;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InterceptionProxy;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.datasource.runtime.DataSourceSupport;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.flyway.FlywayConfigurationCustomizer;
import io.quarkus.flyway.runtime.FlywayBuildTimeConfig;
import io.quarkus.flyway.runtime.FlywayContainer;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.RequestScopedSessionHolder;
import io.quarkus.hibernate.orm.runtime.RequestScopedStatelessSessionHolder;
import io.quarkus.hibernate.orm.runtime.TransactionSessions;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.virtual.threads.VirtualThreads;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Takes the place of the bean registry that the framework's build generates. It declares, as
 * singletons, the synthetic beans of the two SyntheticBeansProcessor steps under their
 * identifiers (each one applies the function that ArcRecorder.syntheticBeanProviders holds under
 * that identifier), whose types are on the class path, and the class beans that those functions
 * inject.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    private static final Set<Annotation> DEFAULT = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    /**
     * Each qualifier that getComponents attaches to a bean appears here: Default, Any, JdbcDriver,
     * BossEventLoopGroup, MainEventLoopGroup, VirtualThreads and CommandLineArguments. A bean
     * given a new qualifier needs its annotation name added to keep the two in step.
     */
    private static final Set<String> QUALIFIERS = Set.of("jakarta.enterprise.inject.Default",
            "jakarta.enterprise.inject.Any", "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
            "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed",
            "jakarta.enterprise.inject.Intercepted", "io.quarkus.agroal.DataSource", "io.quarkus.agroal.runtime.JdbcDriver",
            "io.quarkus.hibernate.orm.PersistenceUnit", "io.quarkus.hibernate.orm.PersistenceUnitExtension",
            "io.quarkus.hibernate.orm.JsonFormat",
            "io.quarkus.hibernate.orm.XmlFormat", "io.quarkus.netty.BossEventLoopGroup", "io.quarkus.netty.MainEventLoopGroup",
            "io.quarkus.virtual.threads.VirtualThreads", "io.quarkus.runtime.annotations.CommandLineArguments",
            "com.blazebit.persistence.integration.quarkus.runtime.BlazePersistenceInstance");

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // Each synthetic identifier must equal the key under which
        // ArcRecorder.syntheticBeanProviders holds its function. On a mismatch the map lookup
        // yields null, and creating that bean then fails with a NullPointerException.
        List<InjectableBean<?>> beans = List.of(
                synthetic("org_hibernate_SessionFactory_d63d7f46bb840ac7d1203e72f16ecd3b66abdc3e", SessionFactory.class,
                        EntityManagerFactory.class),
                synthetic("org_hibernate_Session_e591f1489b359bbca9551b0cf0d3d3d28d72a4a5", Session.class, EntityManager.class),
                synthetic("org_hibernate_StatelessSession_c4f30ad2447aebf832a9995a8e2c31b2470c24a7", StatelessSession.class),
                synthetic("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", JPAConfig.class),
                synthetic("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", AgroalDataSource.class,
                        DataSource.class),
                synthetic("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                        AgroalDataSourceSupport.class),
                synthetic("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
                        DataSourceSupport.class),
                synthetic("org_flywaydb_core_Flyway_19f703bad59ed158c33a662743228ecd5787c222", Flyway.class),
                synthetic("io_quarkus_flyway_runtime_FlywayContainer_77f3a6dc2dba7f78787d51e0c3720a799a9de8c3",
                        FlywayContainer.class),
                synthetic("com_blazebit_persistence_CriteriaBuilderFactory_b94448f5f0c626f65a7239de45c0ea56f45beab6",
                        CriteriaBuilderFactory.class),
                synthetic("com_blazebit_persistence_view_EntityViewManager_c2578e183ef410ecc8f3b0796a346d08009944af",
                        EntityViewManager.class),
                synthetic("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                        TlsConfigurationRegistry.class),
                synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", Vertx.class),
                synthetic("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        BossEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        MainEventLoopGroup.Literal.INSTANCE, EventLoopGroup.class),
                synthetic("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        ScheduledExecutorService.class, ExecutorService.class, Executor.class),
                synthetic("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                        VirtualThreads.Literal.INSTANCE, ExecutorService.class, Executor.class),
                synthetic("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        SmallRyeManagedExecutor.class, ManagedExecutor.class),
                synthetic("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                        new CommandLineArgumentsLiteral(), String[].class),
                bean(DataSources.class, Default_ComponentsProvider::dataSources),
                bean(TransactionManager.class, context -> new NarayanaJtaProducers().transactionManager()),
                bean(TransactionSynchronizationRegistry.class,
                        context -> new NarayanaJtaProducers().transactionSynchronizationRegistry()),
                bean(XAResourceRecoveryRegistry.class, context -> new NarayanaJtaProducers().xaResourceRecoveryRegistry()),
                bean(UserTransaction.class, context -> new NarayanaJtaProducers().userTransaction()),
                bean(ObjectMapper.class, context -> new ObjectMapper()),
                bean(TransactionSessions.class, Default_ComponentsProvider::transactionSessions),
                bean(FlywayContainerProducer.class, Default_ComponentsProvider::flywayContainerProducer),
                bean(ThreadContext.class, context -> new SmallRyeContextPropagationProvider().getAllThreadContext()),
                new SingletonBean<>("io_quarkus_jdbc_postgresql_runtime_PostgreSQLAgroalConnectionConfigurer",
                        Set.of(new JdbcDriver.JdbcDriverLiteral("postgresql"), Any.Literal.INSTANCE),
                        PostgreSQLAgroalConnectionConfigurer.class, context -> new PostgreSQLAgroalConnectionConfigurer(),
                        AgroalConnectionConfigurer.class));
        // Only the bean list and QUALIFIERS carry content. The other collection and map arguments
        // are empty, and List::of supplies a new empty list on each call.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), QUALIFIERS, Map.of());
    }

    /**
     * Builds DataSources from four config mappings, a TransactionManagerConfiguration, the three
     * Narayana transaction beans and the AgroalDataSourceSupport synthetic bean. It also passes
     * lazy Instance handles for pool interceptors of any qualifier and for the OpenTelemetry
     * wrapper.
     */
    private static DataSources dataSources(SyntheticCreationalContext<DataSources> context) {
        // The cast relies on Config.createConfig having installed a SmallRyeConfig. The four
        // mappings read below are among those that createConfig registers, which getConfigMapping
        // requires.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // TransactionManagerConfiguration is not a mapping, so ConfigInstantiator fills its fields
        // by reflection from the current config.
        TransactionManagerConfiguration transactions = new TransactionManagerConfiguration();
        ConfigInstantiator.handleObject(transactions, config);
        // Each getInjectedReference resolves through the container as this runs, so those four
        // beans are created, or their singletons reused, before DataSources exists.
        return new DataSources(config.getConfigMapping(DataSourcesBuildTimeConfig.class),
                config.getConfigMapping(DataSourcesRuntimeConfig.class),
                config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class),
                config.getConfigMapping(DataSourcesJdbcRuntimeConfig.class), transactions,
                context.getInjectedReference(TransactionManager.class),
                context.getInjectedReference(XAResourceRecoveryRegistry.class),
                context.getInjectedReference(TransactionSynchronizationRegistry.class),
                context.getInjectedReference(AgroalDataSourceSupport.class),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE),
                Arc.container().select(AgroalOpenTelemetryWrapper.class));
    }

    /**
     * Config.createConfig must have run before this, or Config.FlywayRuntimeConfig is still null.
     * Every FlywayConfigurationCustomizer bean with any qualifier is passed in; listAll gives an
     * empty list when there are none.
     */
    private static FlywayContainerProducer flywayContainerProducer(
            SyntheticCreationalContext<FlywayContainerProducer> context) {
        // Filled field by field from the current config, like TransactionManagerConfiguration in
        // dataSources.
        FlywayBuildTimeConfig buildConfig = new FlywayBuildTimeConfig();
        ConfigInstantiator.handleObject(buildConfig, (SmallRyeConfig) ConfigProvider.getConfig());
        return new FlywayContainerProducer(Config.FlywayRuntimeConfig, buildConfig,
                Arc.container().listAll(FlywayConfigurationCustomizer.class, Any.Literal.INSTANCE));
    }

    /**
     * The bean is built with its no-argument constructor, and nothing else sets its injection
     * fields, so they are set here by reflection. JPAConfig is resolved now. The two
     * request-scoped holders are passed as Instance handles, so each holder is looked up only when
     * a session asks for it.
     */
    private static TransactionSessions transactionSessions(SyntheticCreationalContext<TransactionSessions> context) {
        TransactionSessions sessions = new TransactionSessions();
        inject(sessions, "jpaConfig", context.getInjectedReference(JPAConfig.class));
        inject(sessions, "requestScopedSession", Arc.container().select(RequestScopedSessionHolder.class));
        inject(sessions, "requestScopedStatelessSession", Arc.container().select(RequestScopedStatelessSessionHolder.class));
        return sessions;
    }

    // Sets a package-private injection field, as the bean class that the framework's build
    // generates beside it would.
    private static void inject(Object bean, String field, Object value) {
        try {
            // getDeclaredField searches only the bean's own class. A field declared on a
            // superclass, or under another name, raises NoSuchFieldException.
            java.lang.reflect.Field injected = bean.getClass().getDeclaredField(field);
            // Lifts the package-private access check so set can write the field.
            injected.setAccessible(true);
            injected.set(bean, value);
        } catch (ReflectiveOperationException e) {
            // Reports NoSuchFieldException or IllegalAccessException with the field name and
            // class, so the bean's creation fails with that message.
            throw new IllegalStateException("Cannot inject " + field + " of " + bean.getClass(), e);
        }
    }

    private static SingletonBean<Object> synthetic(String identifier, Type... types) {
        return synthetic(identifier, Default.Literal.INSTANCE, types);
    }

    // Every bean also has the built-in qualifier @Any.
    private static SingletonBean<Object> synthetic(String identifier, Annotation qualifier, Type... types) {
        // types[0] is cast to Class, so the first type must be a plain class, and at least one
        // type is required. The provider lookup sits inside the lambda, so
        // ArcRecorder.syntheticBeanProviders only has to be filled by the time the bean is first
        // created, not when getComponents runs.
        return new SingletonBean<>(identifier, Set.of(qualifier, Any.Literal.INSTANCE), (Class<?>) types[0],
                context -> ArcRecorder.syntheticBeanProviders.get(identifier).apply(context), types);
    }

    private static <T> SingletonBean<T> bean(Class<T> type, Function<SyntheticCreationalContext<T>, T> creator) {
        // The identifier is the class name with dots replaced by underscores. For example,
        // io.quarkus.agroal.runtime.DataSources becomes io_quarkus_agroal_runtime_DataSources. The
        // class itself is the only type, so ObjectMapper, for instance, is injectable as
        // ObjectMapper but not as Object.
        return new SingletonBean<>(type.getName().replace('.', '_'), DEFAULT, type, creator, type);
    }

    /**
     * A singleton bean whose instance the given function creates; a synthetic one is active as long
     * as the check that ArcRecorder.syntheticBeanCheckActive holds under its identifier says so.
     */
    static final class SingletonBean<T> implements InjectableBean<T> {
        /**
         * Key into ArcRecorder.syntheticBeanCheckActive and the name shown in the
         * InactiveBeanException message.
         */
        private final String identifier;
        private final Set<Annotation> qualifiers;
        private final Class<?> beanClass;
        /**
         * Applied by create with a Creation that wraps the container's creational context.
         */
        private final Function<SyntheticCreationalContext<T>, T> creator;
        private final Set<Type> types;

        SingletonBean(String identifier, Set<Annotation> qualifiers, Class<?> beanClass,
                Function<SyntheticCreationalContext<T>, T> creator, Type... types) {
            this.identifier = identifier;
            this.qualifiers = qualifiers;
            this.beanClass = beanClass;
            this.creator = creator;
            // Set.of throws IllegalArgumentException for a type listed twice or a null type, so
            // each bean names each type once.
            this.types = Set.of(types);
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        /**
         * Singleton rather than a normal scope, so injection points receive the instance itself,
         * not a client proxy.
         */
        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        /**
         * Class beans have no entry in the check map, so they count as active. A synthetic bean
         * also counts as active while the map is still null or lacks its identifier. Otherwise the
         * stored supplier decides, and it is asked afresh on every call.
         */
        @Override
        public ActiveResult checkActive() {
            var check = ArcRecorder.syntheticBeanCheckActive == null ? null
                    : ArcRecorder.syntheticBeanCheckActive.get(identifier);
            return check == null ? ActiveResult.active() : check.get();
        }

        @Override
        public boolean isActive() {
            return checkActive().value();
        }

        /**
         * The singleton context returns the instance it already holds, or calls create on the
         * first request. Calling create directly would bypass that sharing.
         */
        @Override
        public T get(CreationalContext<T> creationalContext) {
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Activity is checked again at creation time. A bean whose check now reports inactive
            // fails with the check's reason and never runs its function.
            ActiveResult active = checkActive();
            if (!active.value()) {
                throw new InactiveBeanException("Bean " + identifier + " is not active: " + active.inactiveReason());
            }
            // The function receives a Creation rather than the raw context, so it can look up
            // other beans through getInjectedReference.
            return creator.apply(new Creation<>(creationalContext));
        }
    }

    /**
     * The creational context handed to a bean's function; it looks injected references up in the
     * container.
     */
    static final class Creation<T> implements SyntheticCreationalContext<T> {
        /**
         * Used only by push and release; bean lookups go straight to the container instead.
         */
        private final CreationalContext<T> delegate;

        Creation(CreationalContext<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Map<String, Object> getParams() {
            // No parameters are attached to these beans, so a function that reads params sees an
            // empty map.
            return Map.of();
        }

        @Override
        public <R> R getInjectedReference(Class<R> requiredType, Annotation... qualifiers) {
            // Resolves by type and qualifiers on each call. For the singletons here, that gives
            // the shared instance. An unsatisfied or ambiguous lookup fails inside get.
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        @Override
        public <R> R getInjectedReference(TypeLiteral<R> requiredType, Annotation... qualifiers) {
            // Same lookup for a generic type given as a TypeLiteral.
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        @Override
        public <R> InterceptionProxy<R> getInterceptionProxy() {
            // A function that asks for an interception proxy fails at once with this exception.
            throw new UnsupportedOperationException("No interception proxy is registered");
        }

        @Override
        public void push(T incompleteInstance) {
            // Lets the container hold a partly built instance while creation is in progress, as
            // CDI allows for circular references.
            delegate.push(incompleteInstance);
        }

        @Override
        public void release() {
            // Hands cleanup of the dependent objects tracked during creation back to the
            // container's context.
            delegate.release();
        }
    }

    @SuppressWarnings("all")
    static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments>
            implements CommandLineArguments {
    }
}
