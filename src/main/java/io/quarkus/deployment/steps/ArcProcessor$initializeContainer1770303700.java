/*
 * Starts the ArC bean container at startup. deploy names the step on the shared StartupContext,
 * then deploy_0 reads the shutdown context and the runtime value stored under "proxykey43" and
 * passes them, with false, to ArcRecorder.initContainer. The result goes under "proxykey178". The
 * notifyBeanContainerListeners step reads that key, so it depends on this task running first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * build step initializeContainer
 */
public class ArcProcessor$initializeContainer1770303700 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * The parameters array is never read; every input comes from the context.
     */
    public void deploy_0(StartupContext context, Object[] parameters) {
        ArcRecorder recorder = new ArcRecorder();

        try {
            // Return value (#0)
            context.putValue(
                    "proxykey178",
                    recorder.initContainer(
                            (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                            (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey43"),
                            false));
        } catch (Throwable undeclared) {
            // Without rethrow, a checked exception from initContainer could not leave this method,
            // because deploy_0 declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged, including checked ones, through an unchecked cast.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
