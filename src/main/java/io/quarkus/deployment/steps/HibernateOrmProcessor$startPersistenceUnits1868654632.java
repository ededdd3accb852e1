/*
 * Starts every persistence unit, using a bean container that an earlier step left in the startup
 * context. deploy names the current step and calls deploy_0 with an empty array. deploy_0 rebuilds
 * the same seven-entry proxy map that the other Hibernate ORM steps use and wraps it in a new
 * HibernateOrmRecorder. It then calls startAllPersistenceUnits with the value stored under
 * "proxykey180", cast to BeanContainer. The value under that key has to be stored before this step
 * runs, and this step stores nothing itself.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * {@link StartupTask} that runs the recorded "HibernateOrmProcessor.startPersistenceUnits" step.
 */
public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {

    /**
     * Sets the current build step name and runs {@link #deploy_0(StartupContext, Object[])}.
     *
     * @param context The StartupContext for the current StartupAction
     */
    @Override
    public void deploy(StartupContext context) {
        // The step name is set first, so it is current while the persistence units start.
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        // The argument is a fresh zero-length array.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Builds the pre-generated proxies and starts all persistence units with the bean container
     * stored in the startup context under "proxykey180".
     *
     * @param context The StartupContext for the current StartupAction
     * @param params An empty parameter array
     */
    public void deploy_0(StartupContext context, Object[] params) {
        // Initialize the Build Time Proxy Cache
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies proxies = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies();
        // The map goes from each entity class name to the proxy class name and interfaces for that
        // class. It has the same seven entries as in the build and provider setup steps, but this
        // step builds its own instance.
        java.util.HashMap proxyCache = new java.util.HashMap();
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_1 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        // The TreeSet keeps each proxy's interface names sorted and unique; each set here holds
        // only the HibernateProxy name.
        java.util.TreeSet proxyInterfaces_1 = new java.util.TreeSet();
        proxyInterfaces_1.add("org.hibernate.proxy.HibernateProxy");
        proxyHolder_1.setProxyInterfaces(proxyInterfaces_1);
        proxyHolder_1.setClassName("com.blazebit.persistence.impl.function.entity.ValuesEntity$HibernateProxy$6S6GTZtT");
        proxyCache.put("com.blazebit.persistence.impl.function.entity.ValuesEntity", proxyHolder_1);
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.TreeSet proxyInterfaces_2 = new java.util.TreeSet();
        proxyInterfaces_2.add("org.hibernate.proxy.HibernateProxy");
        proxyHolder_2.setProxyInterfaces(proxyInterfaces_2);
        proxyHolder_2.setClassName("io.debezium.platform.data.model.PipelineEntity$HibernateProxy$JLwRITuM");
        // put replaces any earlier holder under the same key, so every class name must appear only
        // once to keep all seven entries.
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
        // The nested Predicate class is keyed by its binary name with the $ separator.
        proxyCache.put("io.debezium.platform.data.model.TransformEntity$Predicate", proxyHolder_7);
        // Once the map is set, the recorder is built around it. The value read back under
        // "proxykey180" is cast to BeanContainer, so a value of any other type stored under that
        // key would throw ClassCastException before any unit starts.
        proxies.setProxies(proxyCache);

        // Initialize HibernateOrmRecorder
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // Start all persistence units
        recorder.startAllPersistenceUnits((BeanContainer) context.getValue("proxykey180"));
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
}
