/*
 * Starts the application in two phases that share one StartupContext. The static block builds
 * config, the validator factory and static context propagation, then deploys the ORM, bean and
 * container steps. doStart stores the command-line arguments and sets up Vert.x, the worker pool,
 * the default datasource, Flyway and runtime context propagation, then initialises synthetic beans
 * and starts the persistence units. Values move between recorders and steps only through string
 * keys in that context, so whatever puts a key must run before any step that reads it. A failure
 * in either phase closes the context and rethrows as a RuntimeException.
 */
package io.quarkus.runner;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer1770303700;
import io.quarkus.deployment.steps.ArcProcessor$notifyBeanContainerListeners1304312071;
import io.quarkus.deployment.steps.BlazePersistenceCdiProcessor$generateBeans458801847;
import io.quarkus.deployment.steps.CertificatesProcessor$initializeCertificate877524439;
import io.quarkus.deployment.steps.DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans1307372638;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateJpaConfigBean206468564;
import io.quarkus.deployment.steps.HibernateOrmProcessor$build241564111;
import io.quarkus.deployment.steps.HibernateOrmProcessor$setupPersistenceProvider1370727545;
import io.quarkus.deployment.steps.HibernateOrmProcessor$startPersistenceUnits1868654632;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1754895780;
import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Vertx;

/**
 * Takes the place of the application class that the framework's build generates. The static
 * initialiser runs the static-init steps, doStart the runtime steps, each after the values of the
 * steps outside this project that it reads, made by the recorders that produce them; doStop closes
 * the startup context, which runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {
    /**
     * Name of the default datasource and Flyway configuration, used as the key into the config
     * mappings and recorder calls below.
     */
    static final String DEFAULT = "<default>";
    /**
     * Shared by static init, doStart and doStop, and created once when the class initialises.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        STARTUP_CONTEXT = new StartupContext();
        StartupContext context = STARTUP_CONTEXT;
        try {
            // Builds and installs the config through QuarkusConfigFactory.
            // ConfigProvider.getConfig, as used by the bean factories, returns this instance until
            // doStart installs a new one.
            SmallRyeConfig config = Config.createConfig();
            context.putValue("proxykey43", new VertxEventBusConsumerRecorder().currentContextFactory());
            // The validator sees just the JVM's default locale and no explicit default locale.
            LocalesBuildTimeConfig locales = new LocalesBuildTimeConfig();
            locales.locales = Set.of(Locale.getDefault());
            locales.defaultLocale = Optional.empty();
            // The factory receives the ShutdownContext stored under that interface's class name,
            // so any task it registers there runs when the startup context closes.
            context.putValue("proxykey137", new HibernateValidatorRecorder().initializeValidatorFactory(Set.of(), Set.of(),
                    Set.of(), false, true, shutdownContext(context), locales,
                    config.getConfigMapping(HibernateValidatorBuildTimeConfig.class)));
            // services() instantiates every ServiceLoader entry on the class path eagerly, before
            // the providers and extensions are handed over.
            new SmallRyeContextPropagationRecorder().configureStaticInit(services(ThreadContextProvider.class),
                    services(ContextManagerExtension.class));
            // The ORM build step and the bean-generating steps run before synthetic beans' static
            // init. The container is initialised only after all of them, and its listeners are
            // notified last.
            new HibernateOrmProcessor$build241564111().deploy(context);
            new HibernateOrmCdiProcessor$generateDataSourceBeans1307372638().deploy(context);
            new BlazePersistenceCdiProcessor$generateBeans458801847().deploy(context);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            new ArcProcessor$initializeContainer1770303700().deploy(context);
            new ArcProcessor$notifyBeanContainerListeners1304312071().deploy(context);
        } catch (Throwable thrown) {
            // Runs the shutdown tasks registered so far. The rethrow makes class initialisation
            // fail, so any later use of this class throws NoClassDefFoundError.
            context.close();
            throw new RuntimeException("Failed to start quarkus", thrown);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT;
        // The arguments are stored before any runtime step runs, so each of them can read them.
        context.setCommandLineArguments(args);
        try {
            // Rebuilds and reinstalls the config at run time. This replaces the static-init
            // instance and refreshes Config.ThreadPoolConfig and Config.FlywayRuntimeConfig.
            SmallRyeConfig config = Config.createConfig();
            VertxCoreRecorder vertxCore = new VertxCoreRecorder();
            context.putValue("proxykey8", vertxCore.createThreadFactory(LaunchMode.NORMAL));
            context.putValue("proxykey15", vertxCore.executionContextHandler(false));
            new ThreadPoolSetup$createExecutor2117483448().deploy(context);
            new VertxCoreProcessor$build1754895780().deploy(context);
            new BlockingOperationRecorder().control(List.of(vertxCore.detector()));
            // Reads the Supplier<Vertx> under proxykey37 with an unchecked cast, so this line must
            // stay after the two deploy calls above.
            context.putValue("proxykey140", new VertxEventBusConsumerRecorder()
                    .forceStart((Supplier<Vertx>) context.getValue("proxykey37")));
            new CertificatesProcessor$initializeCertificate877524439().deploy(context);
            new DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441().deploy(context);
            new HibernateOrmCdiProcessor$generateJpaConfigBean206468564().deploy(context);

            DataSourcesRuntimeConfig dataSources = config.getConfigMapping(DataSourcesRuntimeConfig.class);
            AgroalRecorder agroal = new AgroalRecorder(new RuntimeValue<>(dataSources),
                    new RuntimeValue<>(config.getConfigMapping(DataSourcesJdbcRuntimeConfig.class)));
            // Uses the default datasource's configured db-kind, falling back to postgresql when
            // none is set.
            String dbKind = config.getConfigMapping(DataSourcesBuildTimeConfig.class).dataSources().get(DEFAULT).dbKind()
                    .orElse("postgresql");
            // The support object describes one datasource, the default. Its driver comes from
            // config, or org.postgresql.Driver when none is set.
            context.putValue("proxykey61", agroal.dataSourceSupportSupplier(new AgroalDataSourceSupport(false, false,
                    java.util.Map.of(DEFAULT, new AgroalDataSourceSupport.Entry(DEFAULT, dbKind, Optional.empty(),
                            config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class).dataSources().get(DEFAULT).jdbc()
                                    .driver().orElse("org.postgresql.Driver"),
                            true)))));
            context.putValue("proxykey82", agroal.agroalDataSourceCheckActiveSupplier(DEFAULT));
            context.putValue("proxykey84", agroal.agroalDataSourceSupplier(DEFAULT, dataSources));
            FlywayRecorder flyway = new FlywayRecorder(new RuntimeValue<>(Config.FlywayRuntimeConfig));
            context.putValue("proxykey100", flyway.flywayCheckActiveSupplier(DEFAULT));
            context.putValue("proxykey103", flyway.flywayCheckActiveSupplier(DEFAULT));
            context.putValue("proxykey102", flyway.flywayContainerFunction(DEFAULT, false, false));
            context.putValue("proxykey104", flyway.flywayFunction(DEFAULT));
            // Read only after ThreadPoolSetup's step has run earlier in doStart. The same pool
            // backs both runtime context propagation and the managed executor.
            ExecutorService workerPool = (ExecutorService) context.getValue("proxykey27");
            SmallRyeContextPropagationRecorder contextPropagation = new SmallRyeContextPropagationRecorder();
            contextPropagation.configureRuntime(workerPool, shutdownContext(context));
            context.putValue("proxykey35", contextPropagation.initializeManagedExecutor(workerPool));
            context.putValue("proxykey57", new VirtualThreadsRecorder().getCurrentSupplier());
            new NarayanaJtaRecorder().disableTransactionStatusManager();

            // Synthetic beans get their runtime init only once every supplier and function above
            // is in the context. Persistence units start last, when the datasource and Flyway
            // beans can be created.
            new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
            new HibernateOrmProcessor$setupPersistenceProvider1370727545().deploy(context);
            new HibernateOrmProcessor$startPersistenceUnits1868654632().deploy(context);
            // The feature list is a fixed string, so it has to be edited by hand when extensions
            // are added or removed.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "3.17.5",
                    "agroal, blaze-persistence, cdi, flyway, hibernate-orm, hibernate-validator, jdbc-postgresql, "
                            + "narayana-jta, smallrye-context-propagation, vertx",
                    config.getProfiles(), false, false);
        } catch (Throwable thrown) {
            // Closes the shared context so shutdown tasks registered in both phases run before the
            // error propagates.
            context.close();
            throw new RuntimeException("Failed to start quarkus", thrown);
        }
    }

    @Override
    protected void doStop() {
        // Runs every shutdown task registered during static init and doStart.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Name shown in the startup-time log.
        return "platform-service";
    }

    private static <T> List<T> services(Class<T> type) {
        // Uses the thread context class loader and keeps discovery order. A provider that cannot
        // be instantiated makes get throw ServiceConfigurationError.
        return ServiceLoader.load(type).stream().map(ServiceLoader.Provider::get).toList();
    }

    private static ShutdownContext shutdownContext(StartupContext context) {
        // Looks up the ShutdownContext that the StartupContext keeps under the interface's class
        // name.
        return (ShutdownContext) context.getValue(ShutdownContext.class.getName());
    }
}
