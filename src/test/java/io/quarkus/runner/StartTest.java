/*
 * Starts the application once, after setting system properties that start-up reads. These
 * configure a PEM trust store for a TLS configuration named mine, seven worker threads, three
 * event loops and the ci profile. A handler on the io.quarkus logger records formatted messages
 * into a list. The trust-store certificate is made by running keytool in a temporary directory
 * before start. The tests then inspect what start-up left running: the persistence unit and
 * validator, the worker-pool limit and event-loop count, the TLS registry, the data source, and
 * bean lookups that must return the same instances the recorders hold.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import jakarta.enterprise.inject.Any;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.flywaydb.core.Flyway;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.jboss.logmanager.ExtLogRecord;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.blazebit.persistence.view.EntityViewManager;

import io.agroal.api.AgroalDataSource;
import io.debezium.platform.domain.views.Transform;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.MultithreadEventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.datasource.runtime.DataSourceSupport;
import io.quarkus.flyway.runtime.FlywayContainer;
import io.quarkus.hibernate.orm.runtime.JPAConfig;
import io.quarkus.hibernate.orm.runtime.PersistenceUnitsHolder;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.tls.TlsConfiguration;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;

/**
 * Starts the application as the program does, with a worker pool, event loops and a named TLS
 * configuration of its own, and looks at what the start-up steps left running.
 */
class StartTest {
    static Application application;
    /**
     * A copy-on-write list, so the handler can add messages from whichever thread logs while a
     * test reads the list.
     */
    static final List<String> log = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start(@org.junit.jupiter.api.io.TempDir Path dir) throws Exception {
        Path keystore = dir.resolve("server.p12");
        Path certificate = dir.resolve("server.pem");
        // Creates an RSA key pair in a PKCS12 keystore, then exports its certificate as PEM text.
        // Only that PEM file is given to the configuration.
        run("keytool", "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-storetype",
                "PKCS12", "-keystore", keystore.toString(), "-storepass", "secret", "-keypass", "secret");
        run("keytool", "-exportcert", "-rfc", "-alias", "server", "-keystore", keystore.toString(), "-storepass",
                "secret", "-file", certificate.toString());
        // Set before start, because the configuration is read when the application starts.
        System.setProperty("quarkus.tls.mine.trust-store.pem.certs", certificate.toString());
        System.setProperty("quarkus.thread-pool.max-threads", "7");
        System.setProperty("quarkus.vertx.event-loops-pool-size", "3");
        System.setProperty("quarkus.profile", "ci");
        Logger.getLogger("io.quarkus").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // The cast assumes records arrive as JBoss LogManager records. getFormattedMessage
                // gives the text with its parameters filled in, which is the form the profile
                // check matches.
                log.add(((ExtLogRecord) record).getFormattedMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    static void run(String... command) throws Exception {
        // inheritIO shows the tool's output on the test console. waitFor returns the exit code,
        // and any code other than 0 fails start-up.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void startsThePersistenceUnitAndBothBeanContainerListenersRan() throws Exception {
        assertTrue(application.isStarted());
        // Matches the exact message, including its trailing space; the captured log is printed if
        // it is missing.
        assertTrue(log.contains("Profile ci activated. "), log.toString());
        assertTrue(Arc.container().instance(JPAConfig.class).get().getEntityManagerFactory("<default>").isOpen());
        assertEquals("<default>", PersistenceUnitsHolder.getPersistenceUnitDescriptors().get(0).getName());
        // The validator factory is reached by reflection and setAccessible; a non-null result
        // means validation was started.
        var validatorFactory = Class.forName("io.quarkus.hibernate.validator.runtime.ValidatorHolder")
                .getDeclaredMethod("getValidatorFactory");
        validatorFactory.setAccessible(true);
        assertNotNull(validatorFactory.invoke(null));
    }

    @Test
    void workerPoolAndVertxFollowTheirConfig() throws Exception {
        assertEquals(7, Config.ThreadPoolConfig.maxThreads.getAsInt());
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger running = new AtomicInteger();
        // Submits nine tasks, two more than the pool limit. Each task counts itself and then
        // blocks on the latch for up to 10 seconds.
        for (int i = 0; i < 9; i++) {
            ExecutorRecorder.getCurrent().execute(() -> {
                running.incrementAndGet();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        // After 500 ms, seven tasks should be running and two waiting. The latch is released
        // before the assertion, so blocked tasks finish even when it fails.
        Thread.sleep(500);
        int busy = running.get();
        release.countDown();
        assertEquals(7, busy);
        // The MainEventLoopGroup qualifier selects the main group, whose executor count must match
        // the configured pool size of 3.
        MultithreadEventLoopGroup eventLoops = (MultithreadEventLoopGroup) Arc.container()
                .instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        assertEquals(3, eventLoops.executorCount());
    }

    @Test
    void tlsRegistryServesTheNamedConfiguration() throws Exception {
        TlsConfiguration mine = Arc.container().instance(TlsConfigurationRegistry.class).get().get("mine").orElseThrow();
        // The trust store holds one entry, the exported certificate; orElseThrow fails if mine is
        // not registered.
        assertEquals(1, mine.getTrustStore().size());
        assertFalse(Arc.container().instance(TlsConfigurationRegistry.class).get().get("other").isPresent());
    }

    @Test
    void defaultDataSourceIsKnownAndConnects() throws Exception {
        // An empty set means no configured data source was left inactive.
        assertEquals(Set.of(), Arc.container().instance(DataSourceSupport.class).get().getInactiveNames());
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection()) {
            // isValid waits up to 5 seconds for the database to answer.
            assertTrue(connection.isValid(5));
        }
    }

    @Test
    void syntheticBeansResolveThroughTheRegisteredFunctions() throws Exception {
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
        assertSame(ExecutorRecorder.getCurrent(), Arc.container().instance(ScheduledExecutorService.class).get());
        assertTrue(Arc.container().instance(SessionFactory.class).get().isOpen());
        assertNotNull(Arc.container().instance(EntityViewManager.class).get().getMetamodel().view(Transform.class));
        Flyway flyway = Arc.container().instance(Flyway.class).get();
        // Zero entries in the migration info means Flyway knows of no migrations.
        assertEquals(0, flyway.info().all().length);
        assertSame(flyway, Arc.container().instance(FlywayContainer.class).get().getFlyway());
        // The supplier runs on the managed executor, and get waits up to 10 seconds for its
        // result.
        assertEquals("ran", Arc.container().instance(ManagedExecutor.class).get().supplyAsync(() -> "ran")
                .get(10, TimeUnit.SECONDS));
        // each bean also carries the other types and the @Any of its recorded identity
        assertSame(Arc.container().instance(SessionFactory.class).get(),
                Arc.container().instance(EntityManagerFactory.class).get());
        assertSame(Arc.container().instance(Session.class).get(), Arc.container().instance(EntityManager.class).get());
        assertSame(ExecutorRecorder.getCurrent(), Arc.container().instance(ExecutorService.class).get());
        // Two event-loop groups are registered, so a lookup with @Any finds both.
        assertEquals(2, Arc.container().listAll(EventLoopGroup.class, Any.Literal.INSTANCE).size());
    }
}
