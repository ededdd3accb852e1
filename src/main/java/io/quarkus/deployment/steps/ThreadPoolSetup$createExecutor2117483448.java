/*
 * Creates the executor that later tasks read under proxykey27, via ExecutorRecorder.setupRunTime.
 * It passes the thread pool config together with the shutdown context, thread factory and context
 * handler that earlier tasks stored. VertxCoreProcessor.build casts the result to ExecutorService
 * and SyntheticBeansProcessor.initRuntime wraps it, so this task must run before both.
 */
package io.quarkus.deployment.steps;

/**
 * Startup task recorded for the ThreadPoolSetup.createExecutor build step.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {

        final io.quarkus.runtime.ThreadPoolConfig CFG_THREAD_POOL_CONFIG = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        final io.quarkus.runtime.ExecutorRecorder EXECUTOR_RECORDER = new io.quarkus.runtime.ExecutorRecorder(CFG_THREAD_POOL_CONFIG);
        final io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf resolves the fixed name NORMAL, so the launch mode passed on is always NORMAL.
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        final java.util.concurrent.ThreadFactory threadFactory = (java.util.concurrent.ThreadFactory) context.getValue("proxykey8");
        final org.jboss.threads.ContextHandler contextHandler = (org.jboss.threads.ContextHandler) context.getValue("proxykey15");
        context.putValue("proxykey27", EXECUTOR_RECORDER.setupRunTime(shutdownContext, launchMode, threadFactory, contextHandler));
    }

    public Object[] $quarkus$createArray() {
        final java.lang.Object[] ARRAY_V13 = new java.lang.Object[] {

        };
        return ARRAY_V13;
    }

}
