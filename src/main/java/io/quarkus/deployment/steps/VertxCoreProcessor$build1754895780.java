/*
 * Configures Vert.x from the quarkus.vertx config mapping, the thread pool config and the executor
 * stored under proxykey27. It stores three results for SyntheticBeansProcessor.initRuntime: the
 * configureVertx result at proxykey37, mainSupplier at proxykey38 and bossSupplier at proxykey39.
 * It therefore needs ThreadPoolSetup.createExecutor to have stored proxykey27 first.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task recorded for the VertxCoreProcessor.build build step.
 */
public class VertxCoreProcessor$build1754895780 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {

        final io.quarkus.vertx.core.runtime.VertxCoreRecorder VERTX_CORE_RECORDER = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // The cast requires the active MicroProfile Config to be a SmallRyeConfig;
        // getConfigMapping binds the properties under the quarkus.vertx prefix to
        // VertxConfiguration.
        final io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
        final io.quarkus.runtime.ThreadPoolConfig CFG_THREAD_POOL_CONFIG = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        // No customizers are added, so configureVertx always gets an empty list.
        final java.util.List customizers = new java.util.ArrayList();
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        final java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService) context.getValue("proxykey27");
        context.putValue("proxykey37", VERTX_CORE_RECORDER.configureVertx(vertxConfiguration, CFG_THREAD_POOL_CONFIG, launchMode, shutdownContext, customizers, executor));
        // initRuntime wraps these two suppliers into the two separate EventLoopGroup entries.
        context.putValue("proxykey38", VERTX_CORE_RECORDER.mainSupplier());
        context.putValue("proxykey39", VERTX_CORE_RECORDER.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        final java.lang.Object[] ARRAY_V15 = new java.lang.Object[] {

        };
        return ARRAY_V15;
    }

}
