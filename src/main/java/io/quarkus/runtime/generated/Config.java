package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.PropertiesConfigSourceLoader;
import io.smallrye.config.SmallRyeConfig;

/**
 * Takes the place of the configuration class that the framework's build generates. It builds the
 * SmallRyeConfig from application.properties (system properties and environment variables
 * override it) with the mappings that the start-up steps and their recorders read, installs it as
 * the config of ConfigProvider, and fills the legacy ThreadPoolConfig from quarkus.thread-pool.* and
 * FlywayRuntimeConfig from quarkus.flyway.*.
 */
public class Config {
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.flyway.runtime.FlywayRuntimeConfig FlywayRuntimeConfig;

    public static SmallRyeConfig createConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(PropertiesConfigSourceLoader.inClassPath("application.properties", 250,
                        Thread.currentThread().getContextClassLoader()))
                .withMapping(TlsConfig.class)
                .withMapping(VertxConfiguration.class)
                .withMapping(DataSourcesBuildTimeConfig.class)
                .withMapping(DataSourcesRuntimeConfig.class)
                .withMapping(DataSourcesJdbcBuildTimeConfig.class)
                .withMapping(DataSourcesJdbcRuntimeConfig.class)
                .withMapping(HibernateOrmRuntimeConfig.class)
                .withMapping(HibernateValidatorBuildTimeConfig.class)
                .build();
        QuarkusConfigFactory.setConfig(config);
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = new io.quarkus.runtime.ThreadPoolConfig();
        ConfigInstantiator.handleObject(threadPoolConfig, config);
        ThreadPoolConfig = threadPoolConfig;
        io.quarkus.flyway.runtime.FlywayRuntimeConfig flywayRuntimeConfig =
                new io.quarkus.flyway.runtime.FlywayRuntimeConfig();
        ConfigInstantiator.handleObject(flywayRuntimeConfig, config);
        FlywayRuntimeConfig = flywayRuntimeConfig;
        return config;
    }
}
