/*
 * Publishes the JPA configuration for Hibernate ORM. deploy_0 builds a PreGeneratedProxies
 * registry with the same seven entity-to-proxy entries as the generateDataSourceBeans step and
 * constructs a HibernateOrmRecorder from it. It then passes the runtime "quarkus.hibernate-orm"
 * config mapping to jpaConfigSupplier and stores the result under "proxykey53". The two registries
 * are separate objects with equal contents, so adding or renaming an entity here is not seen by
 * that other step unless it is changed there as well.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * build step generateJpaConfigBean
 */
public class HibernateOrmCdiProcessor$generateJpaConfigBean206468564 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateJpaConfigBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // A new registry, separate from the one in generateDataSourceBeans; it stays empty until
        // setProxies is called below.
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies preGeneratedProxies = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies();

        // Pre-generated proxy class per entity
        java.util.Map map = new java.util.HashMap();
        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_1 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        // Each holder gets its own TreeSet; here every set holds only
        // "org.hibernate.proxy.HibernateProxy", so sorting has nothing to reorder.
        java.util.Set set = new java.util.TreeSet();
        set.add("org.hibernate.proxy.HibernateProxy");

        // The holder keeps both pieces of proxy detail, its interfaces and the proxy class name,
        // under the entity's key.
        proxyHolder_1.setProxyInterfaces(set);
        proxyHolder_1
                .setClassName("com.blazebit.persistence.impl.function.entity.ValuesEntity$HibernateProxy$6S6GTZtT");
        // Worked example: after this put,
        // map.get("com.blazebit.persistence.impl.function.entity.ValuesEntity") yields
        // proxyHolder_1 with class name "...ValuesEntity$HibernateProxy$6S6GTZtT" and interfaces
        // {org.hibernate.proxy.HibernateProxy}.
        map.put("com.blazebit.persistence.impl.function.entity.ValuesEntity",
                proxyHolder_1);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set2 = new java.util.TreeSet();
        set2.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_2.setProxyInterfaces(set2);
        proxyHolder_2
                .setClassName(
                        "io.debezium.platform.data.model.PipelineEntity$HibernateProxy$JLwRITuM");
        // Entries two to six follow one pattern: entity name as key, holder with the matching
        // proxy class name and a fresh one-element set.
        map.put("io.debezium.platform.data.model.PipelineEntity",
                proxyHolder_2);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_3 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set3 = new java.util.TreeSet();
        set3.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_3.setProxyInterfaces(set3);
        proxyHolder_3
                .setClassName(
                        "io.debezium.platform.data.model.DestinationEntity$HibernateProxy$LsmqjfEU");
        map.put(
                "io.debezium.platform.data.model.DestinationEntity",
                proxyHolder_3);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_4 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set4 = new java.util.TreeSet();
        set4.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_4.setProxyInterfaces(set4);
        proxyHolder_4
                .setClassName("io.debezium.platform.data.model.SourceEntity$HibernateProxy$lHePhrEh");
        map.put("io.debezium.platform.data.model.SourceEntity",
                proxyHolder_4);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_5 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set5 = new java.util.TreeSet();
        set5.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_5.setProxyInterfaces(set5);
        proxyHolder_5
                .setClassName(
                        "io.debezium.platform.data.model.TransformEntity$HibernateProxy$X6cC1vuQ");
        map.put(
                "io.debezium.platform.data.model.TransformEntity",
                proxyHolder_5);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_6 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set6 = new java.util.TreeSet();
        set6.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_6.setProxyInterfaces(set6);
        proxyHolder_6
                .setClassName(
                        "io.debezium.platform.data.model.VaultEntity$HibernateProxy$oTYwFwmc");
        map.put("io.debezium.platform.data.model.VaultEntity",
                proxyHolder_6);

        io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder proxyHolder_7 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        java.util.Set set7 = new java.util.TreeSet();
        set7.add("org.hibernate.proxy.HibernateProxy");

        proxyHolder_7.setProxyInterfaces(set7);
        // The nested Predicate class uses its binary name with "$" in both the proxy class name
        // and the key.
        proxyHolder_7
                .setClassName(
                        "io.debezium.platform.data.model.TransformEntity$Predicate$HibernateProxy$6PtrJxbz");
        // Looking this entry up as "TransformEntity.Predicate" would return null; only the "$"
        // form matches.
        map.put(
                "io.debezium.platform.data.model.TransformEntity$Predicate",
                proxyHolder_7);
        // After this call the registry holds seven entries, matching those built in
        // generateDataSourceBeans.
        preGeneratedProxies.setProxies(map);

        // The recorder needs the filled registry at construction, which is why setProxies comes
        // first.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(preGeneratedProxies);

        // The cast requires the active MicroProfile config to be a SmallRyeConfig. The mapping is
        // read under the "quarkus.hibernate-orm" prefix, and the supplier is stored under
        // "proxykey53" for later tasks.
        context.putValue("proxykey53",
                recorder.jpaConfigSupplier(
                        ((SmallRyeConfig) ConfigProvider.getConfig())
                                .getConfigMapping(
                                        HibernateOrmRuntimeConfig.class,
                                        "quarkus.hibernate-orm")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
