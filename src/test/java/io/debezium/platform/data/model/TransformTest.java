/*
 * Starts the application once, stores one transform with a negated predicate and one vault in a
 * committed transaction, and keeps the new row's key in a static field that every test reads. The
 * tests then read that row back in three ways: as a lazy reference through the Session bean and
 * then through the StatelessSession bean, as entity views built from a criteria query, and through
 * a proxy factory taken from the session factory's service registry. A fourth test drives the
 * predicate proxy class with a hand-set interceptor and no session. Each database test begins and
 * commits its own transaction on the shared TransactionManager, committing in a finally block so a
 * failed assertion does not leave a transaction open.
 */
package io.debezium.platform.data.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.transaction.TransactionManager;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.blazebit.persistence.CriteriaBuilderFactory;
import com.blazebit.persistence.view.EntityViewManager;
import com.blazebit.persistence.view.EntityViewSetting;

import io.debezium.platform.domain.views.Destination;
import io.debezium.platform.domain.views.Pipeline;
import io.debezium.platform.domain.views.Predicate;
import io.debezium.platform.domain.views.Source;
import io.debezium.platform.domain.views.Transform;
import io.debezium.platform.domain.views.Vault;
import io.debezium.platform.domain.views.flat.PipelineFlat;
import io.debezium.platform.domain.views.refs.DestinationReference;
import io.debezium.platform.domain.views.refs.PipelineReference;
import io.debezium.platform.domain.views.refs.SourceReference;
import io.debezium.platform.domain.views.refs.TransformReference;
import io.debezium.platform.domain.views.refs.VaultReference;
import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;

/**
 * Persists a transform through the Session bean of the started application and loads it lazily,
 * through the enhanced entity and through the pre-built proxy.
 */
class TransformTest {
    /**
     * Started in start and stopped in stop, so one application serves every test in the class.
     */
    static Application application;
    /**
     * Looked up once after start; every test begins and commits its transactions through this
     * manager.
     */
    static TransactionManager transactions;
    /**
     * Key of the stored transform, read from the entity after commit and used by each test to find
     * the row.
     */
    static Long id;

    @BeforeAll
    static void start() throws Exception {
        application = new ApplicationImpl();
        application.start(new String[0]);
        transactions = Arc.container().instance(TransactionManager.class).get();
        Session session = Arc.container().instance(Session.class).get();
        // Persisting needs an active transaction. The vault is persisted first, so when the
        // transform is persisted its vault set points at an already managed entity.
        transactions.begin();
        VaultEntity vault = new VaultEntity();
        vault.setName("secrets");
        session.persist(vault);
        TransformEntity.Predicate predicate = new TransformEntity.Predicate();
        predicate.setType("topic-name");
        predicate.setConfig(Map.of("pattern", "inventory.*"));
        predicate.setNegate(true);
        TransformEntity transform = new TransformEntity();
        transform.setName("route");
        transform.setDescription("routes by topic");
        transform.setType("router");
        transform.setSchema("inventory");
        // The config mixes a String and an Integer value. The tests compare it with a map holding
        // the Integer 3, so the number must come back from storage as an Integer and not as "3".
        transform.setConfig(Map.of("topic.regex", "(.*)", "retries", 3));
        transform.setPredicate(predicate);
        transform.setVaults(Set.of(vault));
        session.persist(transform);
        transactions.commit();
        id = transform.getId();
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void sessionBeanLoadsTheTransformLazilyAndTheStatelessSessionReadsIt() throws Exception {
        Session session = Arc.container().instance(Session.class).get();
        transactions.begin();
        try {
            // getReference hands back a reference without loading the row, which the next
            // assertion checks; calling getName then loads it.
            TransformEntity transform = session.getReference(TransformEntity.class, id);
            assertFalse(Hibernate.isInitialized(transform));
            assertEquals("route", transform.getName());
            assertTrue(Hibernate.isInitialized(transform));
            assertEquals("inventory", transform.getSchema());
            assertEquals(Map.of("topic.regex", "(.*)", "retries", 3), transform.getConfig());
            // The predicate and the vault set are read while the transaction is still open, so any
            // lazy loading they need has a live session.
            assertEquals("topic-name", transform.getPredicate().getType());
            assertEquals(Map.of("pattern", "inventory.*"), transform.getPredicate().getConfig());
            assertTrue(transform.getPredicate().isNegate());
            assertEquals("secrets", transform.getVaults().iterator().next().getName());
        } finally {
            transactions.commit();
        }
        // Checks the description, which the first block never read, through a stateless session
        // that loads the row directly.
        StatelessSession stateless = Arc.container().instance(StatelessSession.class).get();
        transactions.begin();
        try {
            assertEquals("routes by topic", stateless.get(TransformEntity.class, id).getDescription());
        } finally {
            transactions.commit();
        }
    }

    @Test
    void entityViewsOfTheStartedManagerReadTheStoredTransform() throws Exception {
        EntityViewManager views = Arc.container().instance(EntityViewManager.class).get();
        // Lists twelve view types; comparing the set with the metamodel's types requires exactly
        // these, so adding or removing a view breaks this test.
        Set<Class<?>> named = Set.of(Destination.class, Pipeline.class, Predicate.class, Source.class, Transform.class,
                Vault.class, PipelineFlat.class, DestinationReference.class, PipelineReference.class,
                SourceReference.class, TransformReference.class, VaultReference.class);
        Set<Class<?>> built = new HashSet<>();
        views.getMetamodel().getManagedViews().forEach(view -> built.add(view.getJavaType()));
        assertEquals(named, built);
        CriteriaBuilderFactory criteria = Arc.container().instance(CriteriaBuilderFactory.class).get();
        Session session = Arc.container().instance(Session.class).get();
        transactions.begin();
        try {
            // The criteria query over TransformEntity is limited to the stored key and turned into
            // a Transform view query; getSingleResult fails unless exactly one row matches.
            Transform transform = views.applySetting(EntityViewSetting.create(Transform.class),
                    criteria.create(session, TransformEntity.class).where("id").eq(id)).getSingleResult();
            assertEquals("route", transform.getName());
            assertEquals("router", transform.getType());
            assertEquals(Map.of("topic.regex", "(.*)", "retries", 3), transform.getConfig());
            assertEquals("secrets", transform.getVaults().iterator().next().getName());
            assertEquals("topic-name", transform.getPredicate().getType());
            assertEquals(Map.of("pattern", "inventory.*"), transform.getPredicate().getConfig());
            assertTrue(transform.getPredicate().isNegate());
            TransformReference reference = views.find(session, TransformReference.class, id);
            assertEquals(id, reference.getId());
            assertEquals("route", reference.getName());
        } finally {
            transactions.commit();
        }
    }

    @Test
    void preBuiltProxyLoadsTheStoredRowWhenTouched() throws Exception {
        // The SessionFactory bean is unwrapped to its implementor interface to reach the service
        // registry.
        SessionFactoryImplementor factory = Arc.container().instance(SessionFactory.class).get()
                .unwrap(SessionFactoryImplementor.class);
        ProxyFactory proxies = factory.getServiceRegistry().requireService(ProxyFactoryFactory.class)
                .buildProxyFactory(factory);
        // postInstantiate must run before getProxy; it gives the entity name and class, the proxy
        // interfaces, and the id getter and setter.
        proxies.postInstantiate(TransformEntity.class.getName(), TransformEntity.class, Set.of(HibernateProxy.class),
                TransformEntity.class.getMethod("getId"), TransformEntity.class.getMethod("setId", Long.class), null);
        Session session = Arc.container().instance(Session.class).get();
        transactions.begin();
        try {
            // The proxy is bound to the open session and stays uninitialized until an entity
            // method is called; the getType call below loads the row.
            HibernateProxy proxy = proxies.getProxy(id, session.unwrap(SharedSessionContractImplementor.class));
            TransformEntity transform = assertInstanceOf(TransformEntity$HibernateProxy$X6cC1vuQ.class, proxy);
            assertTrue(proxy.getHibernateLazyInitializer().isUninitialized());
            assertEquals("router", transform.getType());
            assertFalse(proxy.getHibernateLazyInitializer().isUninitialized());
            assertEquals("topic-name", transform.getPredicate().getType());
        } finally {
            transactions.commit();
        }
    }

    @Test
    void predicateProxyRoutesItsAccessorsThroughItsInterceptor() {
        List<Object> calls = new ArrayList<>();
        TransformEntity$Predicate$HibernateProxy$6PtrJxbz predicate = new TransformEntity$Predicate$HibernateProxy$6PtrJxbz();
        // The interceptor records the method name and then its arguments. It returns Boolean.TRUE
        // for isNegate and "intercepted" for every other method.
        predicate.$$_hibernate_set_interceptor((proxy, method, arguments) -> {
            calls.add(method.getName());
            calls.addAll(List.of(arguments));
            return method.getName().equals("isNegate") ? Boolean.TRUE : "intercepted";
        });
        // setType also goes through the interceptor, so nothing is stored and getType returns
        // "intercepted" rather than "topic-name".
        predicate.setType("topic-name");
        assertEquals("intercepted", predicate.getType());
        assertTrue(predicate.isNegate());
        // Getters pass no arguments, so only their names are recorded; setType adds its name
        // followed by its single argument.
        assertEquals(List.of("setType", "topic-name", "getType", "isNegate"), calls);
    }
}
